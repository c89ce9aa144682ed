/*
 * Stand-in for the shrunk messenger-compat wrapper over a binder.
 */
package y5;

import android.os.IBinder;

public class c_2 {
    public final IBinder binder;

    public c_2(IBinder binder) {
        this.binder = binder;
    }
}
