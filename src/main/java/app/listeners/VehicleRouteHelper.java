package app.listeners;

import com.google.android.gms.maps.model.Polyline;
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
     * full list back.
     */
    public final void addRoutePoint(LatLng latlng)
    {
        TrackVehicleActivity trackvehicleactivity = activity;
        Polyline routeOverlay = trackvehicleactivity.routeOverlay;
        ArrayList arraylist;
        // Read the overlay's current points
        arraylist = new ArrayList(routeOverlay.getPoints());
        arraylist.add(latlng);
        trackvehicleactivity.routeOverlay.setPoints(arraylist);
    }

    public final TrackVehicleActivity activity;
    public int routeIndex;
    public final ArrayList points;
}
