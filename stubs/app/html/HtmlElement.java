/*
 * Stand-in for an HTML element: its tag; appendText appends a text node's text with whitespace runs collapsed.
 */
package app.html;

import app.htmlparse.TagInfo;

public class HtmlElement extends HtmlNode {
    public TagInfo tag = new TagInfo();

    public static void appendText(StringBuilder sb, HtmlText node) {
        String text = node.text;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                if (!HtmlText.endsWithSpace(sb) && sb.length() != 0) {
                    sb.append(' ');
                }
            } else {
                sb.append(c);
            }
        }
    }
}
