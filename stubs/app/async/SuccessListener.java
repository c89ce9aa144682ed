package app.async;

/**
 * Stand-in for the string success listener type CallbackHub implements.
 */
public interface SuccessListener {
    void onSuccess(String result);
}
