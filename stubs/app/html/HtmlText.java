package app.html;

/**
 * Stand-in for an HTML text node; endsWithSpace tells whether text built so far ends in whitespace.
 */
public class HtmlText extends HtmlNode {
    public String text = "";

    public static boolean endsWithSpace(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }
}
