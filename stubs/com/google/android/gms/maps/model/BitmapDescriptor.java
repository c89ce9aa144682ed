// Stand-in for Google Maps' BitmapDescriptor: names the image a marker is drawn with (the stand-in map
// draws nothing, so it only keeps the drawable resource id).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Absent from the library's opaque BitmapDescriptor.
     */
    public int getResourceId() {
        return resourceId;
    }
}
