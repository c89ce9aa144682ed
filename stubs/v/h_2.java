package v;

/**
 * Stand-in for the shrinker's string outline: a StringBuilder started with two strings.
 */
public final class h_2 {
    public static StringBuilder c(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
