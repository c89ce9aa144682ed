package drm;

/**
 * Stand-in for a DRM key request; no member is touched.
 */
public class KeyRequest {
}
