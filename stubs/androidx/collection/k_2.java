package androidx.collection;

/**
 * Stand-in for the shrunk array map the copies use (get, put, remove, indexOfKey, valueAt): the
 * served SimpleArrayMap under the name the copies use.
 */
public class k_2 extends SimpleArrayMap {
    public k_2(int capacity) {
        super(capacity);
    }
}
