package app.html;

/**
 * Stand-in for an HTML node: nextNode() is its next sibling.
 */
public abstract class HtmlNode {
    public HtmlNode next;

    public HtmlNode nextNode() {
        return next;
    }
}
