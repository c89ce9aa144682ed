/*
 * Stand-in for the handler a tree hands an item to.
 */
package app.tree;

import app.builders.Builder;

public interface Handler {
    void handle(Builder builder, Tree tree, Item item);
}
