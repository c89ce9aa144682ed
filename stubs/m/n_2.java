package m;

/**
 * Stand-in for the action menu view's shrunk item-click listener type.
 */
public interface n_2 {
}
