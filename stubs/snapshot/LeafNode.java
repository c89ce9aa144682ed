package snapshot;

/**
 * Stand-in for a database leaf node: its hash representation for a hash version.
 */
public abstract class LeafNode implements Node {
    public abstract String getHashRepresentation(int version);
}
