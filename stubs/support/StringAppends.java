package support;

/**
 * Stand-in for the shrinker's string-append outlines WebSocketHandshake calls.
 */
public final class StringAppends {
    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }
}
