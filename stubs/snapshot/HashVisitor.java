/*
 * Stand-in for the child visitor that adds each child to a compound hash.
 */
package snapshot;

import player.HashBuilder;

public class HashVisitor {
    public final HashBuilder builder;

    public HashVisitor(HashBuilder builder) {
        this.builder = builder;
    }
}
