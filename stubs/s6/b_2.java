/*
 * Stand-in for the shrunk parcel helper: writes a callback as a strong binder (null here, the wrapper is not a binder).
 */
package s6;

import android.os.Parcel;
import j6.a_2;

public final class b_2 {
    public static void b(Parcel data, a_2 callback) {
        data.writeStrongBinder(null);
    }
}
