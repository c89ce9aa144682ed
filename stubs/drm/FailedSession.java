package drm;

/**
 * Stand-in for a DRM session that has already failed with the given error.
 */
public class FailedSession implements DrmSessionHandle {
    public final SessionError error;

    public FailedSession(SessionError error) {
        this.error = error;
    }
}
