package api;

/**
 * Stand-in for an API failure carrying the status message.
 */
public class ApiStatusException extends Exception {
    public ApiStatusException(String message) {
        super(message);
    }
}
