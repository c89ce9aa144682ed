/*
 * Gson target for the reply to a leave application, adding the leave record's JSON fields to those
 * BaseApiResponse already maps; only the remaining balance has a getter.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class LeaveApplyResponse extends BaseApiResponse {
  @SerializedName("user_id")
  protected String userId;
  @SerializedName("leave_type_id")
  protected String leaveTypeId;
  @SerializedName("duration_id")
  protected String durationId;
  @SerializedName("start_date")
  protected String startDate;
  @SerializedName("end_date")
  protected String endDate;
  @SerializedName("num_days")
  protected String numDays;
  @SerializedName("day_options")
  protected String dayOptions;
  @SerializedName("reason")
  protected String reason;
  @SerializedName("manager")
  protected String manager;
  /**
   * Boxed Integer, so a missing status_id stays null instead of becoming 0.
   */
  @SerializedName("status_id")
  protected Integer statusId;
  @SerializedName("created_date")
  protected String createdDate;
  @SerializedName("updated_date")
  protected String updatedDate;
  /**
   * Kept as the server's string; nothing here parses it as a number.
   */
  @SerializedName("balance")
  protected String balance;
  @SerializedName("apply_sandwich")
  protected String applySandwich;

  public String getBalance() {
    return balance;
  }
}
