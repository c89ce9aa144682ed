/*
 * Stand-in for the HTML node visitor type CallbackHub implements (head and tail).
 */
package app.traversal;

import app.html.HtmlNode;

public interface NodeWalker {
    void appendNode(HtmlNode node, int depth);

    void afterNode(HtmlNode node, int depth);
}
