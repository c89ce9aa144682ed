/*
 * Stand-in for the transport-stream extractor the PAT reader registers readers with: readers by pid f, their count l, the mode a.
 */
package h4;

import android.util.SparseArray;

public class d0_2 {
    public final SparseArray f = new SparseArray();
    public int l;
    public int a;
}
