package androidx.collection;

/**
 * Stand-in for the shrunk int-keyed sparse array that DrawableContainerState reads directly:
 * sorted keys a, values c, size d.
 */
public class l_2 {
    public int[] a = new int[0];
    public Object[] c = new Object[0];
    public int d;
}
