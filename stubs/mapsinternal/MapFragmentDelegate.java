/*
 * Stand-in for the map fragment delegate proxy.
 */
package mapsinternal;

import android.os.IBinder;

public class MapFragmentDelegate extends com.google.android.gms.internal.measurement.x_2 {
    public MapFragmentDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }
}
