/*
 * Stand-in for the shrunk map delegate proxy.
 */
package v6;

import android.os.IBinder;

public class e_2 extends com.google.android.gms.internal.measurement.x_2 {
    public e_2(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
