package com.google.android.datatransport.runtime.backends;

/**
 * Stand-in for the transport runtime's discovery service whose meta-data names the backends (the transport runtime is not served).
 */
public class TransportBackendDiscovery {
}
