/*
 * Stand-in for the analytics flag set: flags by key, in key order.
 */
package app.common;

import android.util.SparseBooleanArray;

public class KeyedBooleans {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public int keyAt(int index) {
        return flags.keyAt(index);
    }
}
