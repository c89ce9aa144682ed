package snapshot;

/**
 * Stand-in for a database node with children: forEachChild visits them.
 */
public abstract class ChildrenNode implements Node {
    public abstract void forEachChild(HashVisitor visitor, boolean includePriority);
}
