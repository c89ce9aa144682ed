package drm;

/**
 * Stand-in for a preacquired DRM session reference; EMPTY holds nothing.
 */
public interface SessionReference {
    SessionReference EMPTY = new SessionReference() {
    };
}
