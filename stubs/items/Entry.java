package items;

/**
 * Stand-in for a playlist entry: whether it is empty.
 */
public interface Entry {
    boolean isEmpty();
}
