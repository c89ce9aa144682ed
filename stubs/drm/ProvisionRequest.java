package drm;

/**
 * Stand-in for a DRM provision request; no member is touched.
 */
public class ProvisionRequest {
}
