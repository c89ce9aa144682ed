package mediautil;

/**
 * Stand-in for the media library's assertion helper WebSocketHandshake calls.
 */
public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
