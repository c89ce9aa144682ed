package encoding;

/**
 * Stand-in for a failure to encode a request.
 */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
