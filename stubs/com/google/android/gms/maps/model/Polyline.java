// Stand-in for Google Maps' Polyline: a line on the stand-in map, which draws nothing but keeps the
// line's points, colour and width. Made by GoogleMap.addPolyline.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final GoogleMap map;
    private final ArrayList<LatLng> points = new ArrayList<>();
    private int color;
    private float width;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        this.points.addAll(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
    }

    /** A copy: changing it does not change the line until it is passed to setPoints. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /** Takes the line off its map. */
    public void remove() {
        map.getPolylines().remove(this);
    }
}
