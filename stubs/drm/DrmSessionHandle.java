package drm;

/**
 * Stand-in for a DRM session; no member is touched.
 */
public interface DrmSessionHandle {
}
