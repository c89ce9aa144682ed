package defaults;

/**
 * Stand-in for the markdown configuration's default factories (a merge tag selects which).
 */
public class DefaultFactory {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }
}
