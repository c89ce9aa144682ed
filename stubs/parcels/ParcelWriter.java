/*
 * Stand-in for the parcel helper: writes a binder.
 */
package parcels;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelWriter {
    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
