package app.insets;

/**
 * Stand-in for the window insets implementation: whether they were consumed.
 */
public class InsetsImpl {
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
