package com.google.android.datatransport.cct;

/**
 * Stand-in for the transport runtime's CCT backend factory (the transport runtime is not served); it is found by class name and built with no arguments.
 */
public class CctBackendFactory {
}
