package org.chromium.net;

/**
 * Stand-in for the Cronet network engine (cronet-api is not served); no member is touched.
 */
public abstract class CronetEngine {
}
