package c0;

/**
 * Stand-in for the shrunk big-text notification style: f is the text.
 */
public class p {
    public final int kind;
    public CharSequence f;

    public p(int kind) {
        this.kind = kind;
    }
}
