package profile;

/**
 * Stand-in for the renderer event listener TaskRunnable reports results, messages and errors to.
 */
public interface ProfileCallback {
    void onResult(ProfileResult result);

    void onMessage(String message);

    void onError(Exception error);
}
