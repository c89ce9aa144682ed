package encoders;

/**
 * Stand-in for the failure to encode an object (no encoder for its class).
 */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
