/*
 * Gson model of a school profile: name, address, contacts, head details, SMS settings and link
 * lists. Collection fields start empty, so getters return an empty map or list instead of null
 * when the keys are absent. An explicit JSON null would still replace them.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.google.gson.annotations.SerializedName;

public class School {
  @SerializedName("id")
  private String id = null;

  @SerializedName("organisation")
  private String organisation = null;

  @SerializedName("place")
  private String place = null;

  @SerializedName("address")
  private String address = null;

  @SerializedName("city")
  private String city = null;


  @SerializedName("state")
  private String state = null;

  @SerializedName("head_name")
  private String headName;

  /**
   * LinkedHashMap keeps entries in the order Gson reads them from the JSON object.
   */
  @SerializedName("head_details")
  private LinkedHashMap<String, String> headDetails = new LinkedHashMap<>();

  @SerializedName("contact1")
  private String contact1;

  @SerializedName("contact2")
  private String contact2;

  @SerializedName("email")
  private String email;

  @SerializedName("picture")
  private String picture = null;

  @SerializedName("status")
  private String status = null;

  @SerializedName("index_no")
  private String indexNo = null;

  @SerializedName("updated_by")
  private String updatedBy = null;

  @SerializedName("certificate_type")
  private String certificateType = null;

  @SerializedName("sms_username")
  private String smsUsername;

  @SerializedName("sms_password")
  private String smsPassword;

  @SerializedName("sms_code")
  private String smsCode;

  @SerializedName("social")
  private ArrayList<String> socialLinks = new ArrayList<>();

  @SerializedName("website")
  private ArrayList<String> websites = new ArrayList<>();

  @SerializedName("sms_mask")
  private String smsMask;

  public String getOrganisation() {
    return organisation;
  }

  public String getAddress() {
    return address;
  }

  public String getCity() {
    return city;
  }

  public String getContact1() {
    return contact1;
  }

  public String getEmail() {
    return email;
  }

  /**
   * Raw type; entries are String to String.
   */
  public LinkedHashMap getHeadDetails() {
    return headDetails;
  }

  /**
   * Raw ArrayList of strings; getWebsites below works the same way.
   */
  public ArrayList getSocialLinks() { return socialLinks; }
  public ArrayList getWebsites() { return this.websites; }
}
