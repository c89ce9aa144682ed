// Stand-in for Google Maps' Marker: a marker on the stand-in map, which draws nothing but keeps the
// marker's position, rotation, visibility and icon for the code and tests to read.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {

    private final GoogleMap map;
    private LatLng position;
    private float rotation;
    private boolean visible;
    private final boolean flat;
    private final BitmapDescriptor icon;

    /**
     * Anchor, alpha, draggability and info-window anchor in the options are dropped, though the
     * library's Marker keeps them.
     */
    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.rotation = options.getRotation();
        this.visible = options.isVisible();
        this.flat = options.isFlat();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latLng;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isFlat() {
        return flat;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** Takes the marker off its map. */
    public void remove() {
        map.getMarkers().remove(this);
    }
}
