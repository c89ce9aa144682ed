package callbacks;

/**
 * Stand-in for the markdown configuration's default callback (a merge tag only).
 */
public class EmptyCallback {
    public final int kind;

    public EmptyCallback(int kind) {
        this.kind = kind;
    }
}
