package app.listeners;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.fennevan.schoolgoa.Activities.TrackVehicleActivity;

import java.util.ArrayList;

/**
 * Holds the route points and the index of the next point to draw for TrackVehicleActivity.
 */
public final class VehicleRouteHelper
{

    public VehicleRouteHelper(TrackVehicleActivity trackvehicleactivity)
    {
        activity = trackvehicleactivity;
        // The index starts at 1, so the first point the animator listener draws is points.get(1).
        routeIndex = 1;
        points = new ArrayList();
    }

    /**
     * Appends one point by reading the overlay's whole point list, adding to it, and writing the
     * full list back. A RemoteException is rethrown unchecked.
     */
    public final void addRoutePoint(LatLng latlng)
    {
        TrackVehicleActivity trackvehicleactivity = activity;
        w6.f_2 routeOverlay = trackvehicleactivity.routeOverlay;
        ArrayList arraylist;
        // Read the overlay's current points through its remote delegate
        try
        {
            com.google.android.gms.internal.measurement.x_2 delegate = routeOverlay.a;
            Parcel parcel = delegate.v(4, delegate.w());
            arraylist = parcel.createTypedArrayList(LatLng.CREATOR);
            parcel.recycle();
        }
        catch(RemoteException remoteexception)
        {
            throw new a9.n_2(remoteexception);
        }
        arraylist.add(latlng);
        trackvehicleactivity.routeOverlay.b(arraylist);
    }

    public final TrackVehicleActivity activity;
    public int routeIndex;
    public final ArrayList points;
}
