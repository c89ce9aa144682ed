/*
 * Gson model of one online meeting, adding meeting fields to BaseApiResponse. Times arrive as
 * strings in AppConstants.dateTimeFormat and are parsed through DateUtils when read. They are
 * returned either as a Date or re-rendered in AppConstants.displayDateTimeFormat. getJoinUrl and
 * getJoinLink return the same joinUrl value.
 */
package com.fennevan.schoolgoa.Datatypes;

import android.text.TextUtils;

import com.fennevan.schoolgoa.Utils.AppConstants;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import files.FileNameUtils;

import helpers.DateUtils;

public class MeetingData extends BaseApiResponse {
  @SerializedName("meeting_id")
  private String meetingId;
  @SerializedName("topic")
  private String topic;
  @SerializedName("start_time")
  private String startTime;
  @SerializedName("end_time")
  private String endTime;
  @SerializedName("host_url")
  private String hostUrl;
  @SerializedName("join_url")
  private String joinUrl;
  @SerializedName("class_name")
  private String className;
  @SerializedName("section")
  private String section;
  @SerializedName("class_id")
  private String classId;
  @SerializedName("section_id")
  private String sectionId;
  @SerializedName("teacher_id")
  private String teacherId;
  @SerializedName("teacher_name")
  private String teacherName;
  @SerializedName("status")
  private String status;
  @SerializedName("meeting_url")
  private String meetingUrl;
  @SerializedName("updated_date")
  private String updatedDate;
  @SerializedName("date_created")
  private String dateCreated;

  /**
   * A null or empty section is passed as "", so the section part adds no text after the space.
   */
  public String getClassAndSection() {
    return FileNameUtils.join(className, " ", TextUtils.isEmpty(section) ? "" : section);
  }

  public String getJoinUrl() {
    return joinUrl;
  }

  /**
   * Despite the local variable's name, this parses endTime, not startTime.
   */
  public String getFormattedEndTime() {
    Date startTimeDate = DateUtils.parseDate(endTime, AppConstants.dateTimeFormat);
    return DateUtils.formatDate(startTimeDate, AppConstants.displayDateTimeFormat);
  }

  public String getJoinLink() {
    return joinUrl;
  }

  public String getMeetingId() {
    return meetingId;
  }

  /**
   * Parsed with the storage format only; no display formatting is applied.
   */
  public Date getStartDateTime() {
    return DateUtils.parseDate(startTime, AppConstants.dateTimeFormat);
  }

  public boolean hasClassName() {
    return !TextUtils.isEmpty(className);
  }

  public String getStatus() {
    return status;
  }

  public String getTopic() {
    return topic;
  }

  /**
   * Prefers updatedDate and falls back to dateCreated when updatedDate is null or empty.
   */
  public String getLastModified() {
    return TextUtils.isEmpty(updatedDate) ? dateCreated : updatedDate;
  }
}
