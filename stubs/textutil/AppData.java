package textutil;

/**
 * Stand-in for the string trim the editor applies to parsed text: leading and trailing whitespace removed, spans kept.
 */
public final class AppData {
    public static CharSequence normalize(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }
}
