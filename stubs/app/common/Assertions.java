package app.common;

/**
 * Stand-in for the media library's argument assertion.
 */
public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
