/*
 * Computes a compass bearing between two map positions with the spherical formula.
 */
package common;

import com.google.android.gms.maps.model.LatLng;

/**
 * Map geometry for the vehicle tracking screen.
 */
public final class MapGeometry {

    /**
     * The initial bearing from one position to the next, in degrees clockwise from north
     * (-180 to 180): the way the vehicle marker points.
     */
    public static double bearing(LatLng from, LatLng to) {
        double fromLat = Math.toRadians(from.latitude);
        double toLat = Math.toRadians(to.latitude);
        double deltaLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(deltaLng) * Math.cos(toLat);
        double x = Math.cos(fromLat) * Math.sin(toLat) - Math.sin(fromLat) * Math.cos(toLat) * Math.cos(deltaLng);
        // Example: from (0, 0) to (0, 1) gives y = sin 1° and x = 0, so atan2 returns 90, due
        // east. A point due north gives y = 0 and a bearing of 0.
        return Math.toDegrees(Math.atan2(y, x));
    }
}
