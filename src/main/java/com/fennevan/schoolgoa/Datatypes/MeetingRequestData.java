/*
 * Immutable request body for scheduling a meeting, serialized by Gson under the annotated keys.
 * The constructor takes start and end as text in AppConstants.displayDateTimeFormat and stores
 * them re-rendered in AppConstants.dateTimeFormat. All other arguments are stored unchanged.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.fennevan.schoolgoa.Utils.AppConstants;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import helpers.DateUtils;

public class MeetingRequestData {
  @SerializedName("class_id")
  private final String classId;
  @SerializedName("section_id")
  private final String sectionId;
  @SerializedName("teacher_id")
  private final String teacherId;
  @SerializedName("topic")
  private final String topic;
  @SerializedName("subject_id")
  private final String subjectId;
  @SerializedName("optional_subject_id")
  private final String optionalSubjectId;
  @SerializedName("meeting_url")
  private final String url;
  @SerializedName("scheduled_start_date")
  private final String scheduledStartDate;
  @SerializedName("scheduled_end_date")
  private final String scheduledEndDate;

  /**
   * Argument order differs from field order: url comes before subjectId and optionalSubjectId, so
   * callers must follow this signature. A start time typed in display form is parsed, then
   * formatted into the storage form that is sent as scheduled_start_date.
   */
  public MeetingRequestData(String classId, String sectionId, String teacherId, String topic, String startDateTime, String endDateTime, String url, String subjectId, String optionalSubjectId) {
    this.classId = classId;
    this.sectionId = sectionId;
    this.teacherId = teacherId;
    this.topic = topic;
    this.url = url;
    this.subjectId = subjectId;
    this.optionalSubjectId = optionalSubjectId;
    Date startTimeDate = DateUtils.parseDate(startDateTime, AppConstants.displayDateTimeFormat);
    Date endTimeDate = DateUtils.parseDate(endDateTime, AppConstants.displayDateTimeFormat);
    startDateTime = DateUtils.formatDate(startTimeDate, AppConstants.dateTimeFormat);
    endDateTime = DateUtils.formatDate(endTimeDate, AppConstants.dateTimeFormat);
    this.scheduledStartDate = startDateTime;
    this.scheduledEndDate = endDateTime;
  }
}
