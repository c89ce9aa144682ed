package app.traversal;

import app.markup.Node;

/**
 * Stand-in for the node visitor type TaggedHelper implements.
 */
public interface EventListener {
    void head(Node node, int depth);

    void tail(Node node, int depth);
}
