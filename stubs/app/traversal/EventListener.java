/*
 * Stand-in for the node visitor type TaggedHelper implements.
 */
package app.traversal;

import app.markup.Node;

public interface EventListener {
    void head(Node node, int depth);

    void tail(Node node, int depth);
}
