/*
 * Gson model of a notice with message, status, response and created date. Every field defaults to
 * null, and response has no getter.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class Notice {
  @SerializedName("id")
  private String id = null;
  @SerializedName("message")
  private String message = null;
  @SerializedName("status")
  private String status = null;
  @SerializedName("response")
  private String response = null;
  @SerializedName("created_date")
  private String createdDate = null;

  public String getCreatedDate() {
    return createdDate;
  }

  public String getId() {
    return id;
  }

  public String getMessage() {
    return message;
  }

  public String getStatus() {
    return status;
  }
}
