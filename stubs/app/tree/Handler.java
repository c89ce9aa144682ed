package app.tree;

import app.builders.Builder;

/**
 * Stand-in for the handler a tree hands an item to.
 */
public interface Handler {
    void handle(Builder builder, Tree tree, Item item);
}
