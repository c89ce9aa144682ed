package api;

/**
 * Stand-in for an internal-error API failure (status code 8).
 */
public class InternalErrorException extends Exception {
    public InternalErrorException(String message) {
        super(message);
    }
}
