/*
 * Linearly interpolates between two LatLng values for a marker animation. Latitude moves in a
 * straight line, and longitude is wrapped so the path never spans more than half the globe.
 */
package animation;

import com.google.android.gms.maps.model.LatLng;

/**
 * Moves a map position between two points (kind 20, the vehicle marker's animation): a straight
 * line, taking the shorter way round in longitude.
 */
public final class LatLngInterpolator {
    public final int kind;

    public LatLngInterpolator(int kind) {
        this.kind = kind;
    }

    public final LatLng interpolate(float fraction, LatLng from, LatLng to) {
        double lat = (to.latitude - from.latitude) * fraction + from.latitude;
        double lngDelta = to.longitude - from.longitude;
        // A gap over 180 degrees is shortened by 360 the other way. For example, from 170 to -170
        // gives -340, which becomes 20, so halfway lands at 180 and not at 0.
        if (Math.abs(lngDelta) > 180) {
            lngDelta -= Math.signum(lngDelta) * 360;
        }
        double lng = lngDelta * fraction + from.longitude;
        return new LatLng(lat, lng);
    }
}
