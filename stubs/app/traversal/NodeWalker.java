package app.traversal;

import app.html.HtmlNode;

/**
 * Stand-in for the HTML node visitor type CallbackHub implements (head and tail).
 */
public interface NodeWalker {
    void appendNode(HtmlNode node, int depth);

    void afterNode(HtmlNode node, int depth);
}
