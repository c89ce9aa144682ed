/*
 * Formats small values for requests by joining a prefix and an integer.
 */
package app.strings;

/**
 * Builds the short strings the screens send, such as a zero-padded month.
 */
public final class StringFormatter {

    /**
     * The prefix followed by the value: withPrefix(3, "0") gives "03", withPrefix(11, "") "11".
     */
    public static String withPrefix(int value, String prefix) {
        // Plain string concatenation; the prefix is never checked against how long the value is.
        return prefix + value;
    }
}
