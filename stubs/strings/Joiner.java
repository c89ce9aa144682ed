package strings;

/**
 * Stand-in for the shrinker's string-concatenation outlines WebSocketHandshake calls.
 */
public final class Joiner {
    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
