package drm;

/**
 * Stand-in for a DRM session as the session manager fails it: onError with the error and its code.
 */
public abstract class DrmSessionImpl {
    public abstract void onError(Exception error, int errorCode);
}
