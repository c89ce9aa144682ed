package drm;

/**
 * Stand-in for a DRM session failure with its error code.
 */
public class SessionError extends Exception {
    public final int errorCode;

    public SessionError(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
