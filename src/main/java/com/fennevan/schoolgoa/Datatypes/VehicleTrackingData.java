/*
 * Abstract view of one vehicle position reading. Subclasses supply the values, and this class
 * fixes identity: two readings are equal when vehicle number, LatLng and GPS time all match,
 * whatever their address, speed or orientation.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public abstract class VehicleTrackingData {

    public abstract String getAddress();

    public abstract long getGpsTime();

    public abstract Double getOrientation();

    public abstract Double getSpeed();

    public abstract String getVehicleNumber();

    public abstract LatLng getLatLng();

    @Override
    public final boolean equals(Object other) {
        // The other object's vehicle number and LatLng are dereferenced first, so a null there
        // throws NullPointerException instead of returning false.
        return (this == other || (other instanceof VehicleTrackingData && (((VehicleTrackingData) other).getVehicleNumber().equals(this.getVehicleNumber())) && ((VehicleTrackingData) other).getLatLng().equals(this.getLatLng())) && ((VehicleTrackingData) other).getGpsTime() == this.getGpsTime());
    }

    /**
     * Made of the same fields as equals, so equal readings hash alike.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(getVehicleNumber(), getLatLng(), getGpsTime());
    }
}
