package androidx.collection;

/**
 * Stand-in for the shrunk collection constants the copies compare against: the markers of a
 * removed entry (a for the long-keyed array h_2, b for the int-keyed array l_2).
 */
public final class i_2 {
    public static final Object a = new Object();
    public static final Object b = new Object();
}
