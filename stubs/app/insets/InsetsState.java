package app.insets;

/**
 * Stand-in for the window insets wrapper: its implementation and the top system-window inset.
 */
public class InsetsState {
    public InsetsImpl impl = new InsetsImpl();
    public int top;

    public int getTopInset() {
        return top;
    }
}
