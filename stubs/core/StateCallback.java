package core;

/**
 * Stand-in for the DRM event listener type; no member is touched.
 */
public interface StateCallback {
}
