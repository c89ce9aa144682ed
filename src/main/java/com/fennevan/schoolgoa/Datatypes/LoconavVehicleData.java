/*
 * Adapts one vehicle record from a tracking feed to the VehicleTrackingData getters. Coordinates
 * arrive as a string list and orientation as a string; both are parsed to numbers when read. Speed
 * and the last-received time pass through unchanged, and the vehicle number is lower-cased on the
 * way out. Fields without a getter are kept only as parsed data.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LoconavVehicleData extends VehicleTrackingData {
  @SerializedName("device_id")
  private String deviceId;
  @SerializedName("last_received_at")
  private long lastReceivedAt;
  /**
   * Read as [latitude, longitude] strings in that order, matching the LatLng constructor's
   * argument order.
   */
  @SerializedName("cordinate")
  private List<String> cordinate = null;
  @SerializedName("motion_status")
  private String motionStatus;
  @SerializedName("state")
  private String state;
  @SerializedName("motion_state")
  private String motionState;
  @SerializedName("city")
  private String city;
  @SerializedName("custom_data")
  private HashMap<String, Object> customData;
  @SerializedName("vehicle_number")
  private String vehicleNumber;
  @SerializedName("share_link")
  private String shareLink;
  @SerializedName("orientation")
  private String orientation;
  @SerializedName("speed")
  private Double speed;
  @SerializedName("type")
  private String type;
  @SerializedName("address")
  private String address;


  @Override
  public String getAddress() {
    return address;
  }

  @Override
  public long getGpsTime() {
    return lastReceivedAt;
  }

  @Override
  public LatLng getLatLng() {
    // A null list, or one with fewer than two entries, gives null. A non-numeric entry makes
    // parseDouble throw NumberFormatException.
    if (cordinate!=null && cordinate.size()>1){
      return new LatLng(Double.parseDouble(cordinate.get(0)), Double.parseDouble(cordinate.get(1)));
    }
    else
      return null;
  }

  @Override
  public Double getOrientation() {
    // A missing orientation reads as 0.0; a non-numeric string throws NumberFormatException.
    return orientation == null ? 0 : Double.parseDouble(orientation);
  }

  @Override
  public Double getSpeed() {
    return speed;
  }

  @Override
  public String getVehicleNumber() {
    // Lower-casing returns a case-normalised number; null stays null.
    return vehicleNumber == null ? null : vehicleNumber.toLowerCase();
  }
}
