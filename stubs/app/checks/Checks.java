package app.checks;

/**
 * Stand-in for the media library's argument check CallbackHub calls.
 */
public final class Checks {
    public static void require(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
