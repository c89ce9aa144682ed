package callbacks;

/**
 * Stand-in for the callback a TypedHolder (kind 13) registers with its tagged arguments.
 */
public class HolderCallback {
    public final Object holder;
    public final int kind;

    public HolderCallback(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
