package drm;

/**
 * Stand-in for the failure that a DRM scheme is unsupported.
 */
public class UnsupportedDrmException extends Exception {
}
