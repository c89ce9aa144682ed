package websocket;

/**
 * Stand-in for the websocket client's failure on a bad handshake.
 */
public class HandshakeException extends RuntimeException {
    public HandshakeException(String message) {
        super(message);
    }
}
