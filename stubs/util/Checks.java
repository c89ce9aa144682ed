package util;

/**
 * Stand-in for the media library's argument check TaskRunnable calls.
 */
public final class Checks {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
