package builders;

/**
 * Stand-in for the shrinker's string outlines WebSocketHandshake calls: StringBuilders started
 * from one or two strings, and a log level's rank.
 */
public final class TextBuilder {
    public static StringBuilder from(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder fromPair(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static int levelOf(int level) {
        return level;
    }
}
