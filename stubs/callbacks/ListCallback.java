package callbacks;

/**
 * Stand-in for the token listener TaskRunnable's case 4 hands a token to.
 */
public interface ListCallback {
    void onResult(String token);
}
