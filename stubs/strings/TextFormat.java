package strings;

/**
 * Stand-in for the shrinker's string outline: a prefix followed by a number.
 */
public final class TextFormat {
    public static String prefixed(int number, String prefix) {
        return prefix + number;
    }
}
