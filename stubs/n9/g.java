package n9;

/**
 * Stand-in for the shrunk wrapper that pairs a built value with a list (a merge tag and flag only); it is also the value a deferred holder publishes.
 */
public class g extends n5.p0_2 {
    public final Object inner;
    public final java.util.List list;
    public final int kind;
    public final boolean flag;

    public g(Object inner, java.util.List list, int kind, boolean flag) {
        this.inner = inner;
        this.list = list;
        this.kind = kind;
        this.flag = flag;
    }
}
