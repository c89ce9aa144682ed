package androidx.collection;

/**
 * Stand-in for the shrunk long-keyed sparse array that TypedHolder reads directly: keys, values d,
 * the garbage flag a (set when a value is replaced by the removed marker i_2.a), size j() and
 * value k(index).
 */
public class h_2 {
    public boolean a;
    public long[] keys = new long[0];
    public Object[] d = new Object[0];
    public int size;

    public int j() {
        return size;
    }

    public Object k(int index) {
        return d[index];
    }
}
