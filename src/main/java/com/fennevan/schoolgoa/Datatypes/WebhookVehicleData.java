/*
 * Concrete vehicle reading whose public fields are filled directly, for example by Gson. The
 * getters return the fields, and getLatLng builds a new LatLng on each call.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.android.gms.maps.model.LatLng;

public class WebhookVehicleData extends VehicleTrackingData {

    public Double latitude;
    public Double longitude;
    public long gpsTime;
    public Double orientation;
    public Double speed;
    public String address;
    public String vehicleNumber;

    @Override
    public final String getAddress() {
        return address;
    }

    @Override
    public final long getGpsTime() {
        return gpsTime;
    }

    @Override
    public final Double getOrientation() {
        return orientation;
    }

    @Override
    public final Double getSpeed() {
        return speed;
    }

    @Override
    public final String getVehicleNumber() {
        return vehicleNumber;
    }

    @Override
    public final LatLng getLatLng() {
        // latitude and longitude unbox into LatLng's double parameters, so a missing coordinate
        // throws NullPointerException.
        return new LatLng(latitude, longitude);
    }
}
