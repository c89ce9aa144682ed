package snapshot;

/**
 * Stand-in for a database snapshot node: whether it is a leaf, whether it is empty.
 */
public interface Node {
    boolean isLeafNode();

    boolean isEmpty();
}
