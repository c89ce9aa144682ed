package collect;

/**
 * Stand-in for the collection builders' growth rule: one and a half times plus one, at least the minimum (rounded up to a power of two).
 */
public final class Growth {
    /**
     * A negative minCapacity is not rejected here, unlike Guava.
     */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
