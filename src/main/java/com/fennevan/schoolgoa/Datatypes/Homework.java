/*
 * Holds one homework assignment as exchanged in JSON, plus local fields for display names, a sync
 * state and a creation stamp. Gson fills the annotated fields. The setters fill className,
 * subjectName, sectionName and studentName, which feed getClassAndSection and toString.
 * setCreatedDate also stamps specialId, so specialId stays 0 until setCreatedDate is first called.
 * syncStatus, status and mainId together decide isPendingUpload, while dueDate drives
 * getDaysUntilDue.
 */
package com.fennevan.schoolgoa.Datatypes;

import android.text.TextUtils;

import com.fennevan.schoolgoa.Utils.AppConstants;

import java.util.Calendar;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

import helpers.DateUtils;

public class Homework {
  @SerializedName("id")
  private String id = null;
  @SerializedName("class_id")
  private String classId;
  @SerializedName("section_id")
  private String sectionId;
  @SerializedName("subject_id")
  private String subjectId;
  @SerializedName("description")
  private String description = null;

  public void setPdfFilePath(String pdfFilePath) {
    this.pdfFilePath = pdfFilePath;
  }

  public void setSectionId(String sectionId) {
    this.sectionId = sectionId;
  }

  @SerializedName("created_date")
  private String createdDate = null;
  @SerializedName("updated_date")
  private String updatedDate = null;
  @SerializedName("added_by")
  private String addedBy = null;
  /**
   * 1 by default; deactivate sets it to 0, and isPendingUpload then also looks at mainId.
   */
  @SerializedName("status")
  private int status = 1;

  @SerializedName("subject")
  private String subject;

  @SerializedName("main_id")
  private int mainId = 0;

  public void setSectionName(String sectionName) {
    this.sectionName = sectionName;
  }

  @SerializedName("file_path")
  private String filePath = null;
  /**
   * Defaults to the string "0" rather than null when the JSON omits the key, because Homework has
   * an implicit no-argument constructor whose initializers Gson runs.
   */
  @SerializedName("opt_subject_id")
  private String optSubjectId = "0";

  @SerializedName("due_date")
  private String dueDate = null;
  private long specialId;
  /**
   * Separate from filePath; hasPdfFile inspects filePath, not this field.
   */
  private String pdfFilePath = null;

  public void setClassName(String className) {
    this.className = className;
  }

  String className;
  String subjectName;
  String sectionName;

  private boolean isAllSections = false;

  /**
   * Changes only status and leaves syncStatus as it is. A deactivated homework with syncStatus
   * "pending" and a non-zero mainId therefore still counts as pending upload.
   */
  public void deactivate() {
    status = 0;
  }

  /**
   * Joined with one space; an unset name appears as the text "null" through string concatenation.
   */
  public String getClassAndSection() {
    return className + " " + sectionName;
  }


  public String getClassId() {
    return classId;
  }

  public String getCreatedDate() {
    return createdDate;
  }

  public String getDescription() {
    return description;
  }

  public String getDueDate() {
    return dueDate;
  }
  @Override
  public String toString() {
    return "Homework{" +
        "id='" + id + '\'' +
        ", classId='" + classId + '\'' +
        ", sectionId='" + sectionId + '\'' +
        ", subjectId='" + subjectId + '\'' +
        ", description='" + description + '\'' +
        ", createdDate='" + createdDate + '\'' +
        ", updatedDate='" + updatedDate + '\'' +
        ", addedBy='" + addedBy + '\'' +
        ", status=" + status +
        ", subject='" + subject + '\'' +
        ", mainId=" + mainId +
        ", filePath='" + filePath + '\'' +
        ", optSubjectId='" + optSubjectId + '\'' +
        ", dueDate='" + dueDate + '\'' +
        ", pdfFilePath='" + pdfFilePath + '\'' +
        ", className='" + className + '\'' +
        ", subjectName='" + subjectName + '\'' +
        ", sectionName='" + sectionName + '\'' +
        ", studentName='" + studentName + '\'' +
        ", syncStatus='" + syncStatus + '\'' +
        ", specialId=" + specialId +
        '}';
  }

  /**
   * Returns Integer.MAX_VALUE when dueDate is null or empty, or when anything in the try block
   * throws. Such homework compares as furthest from due.
   */
  public int getDaysUntilDue() {
    if (TextUtils.isEmpty(dueDate))
      return Integer.MAX_VALUE;
    else {
      double difference = 0;
      try {
        Calendar today = Calendar.getInstance();
        // Only the hour (Calendar.HOUR, the 12-hour field), minute and second are set;
        // milliseconds keep their current value.
        today.set(Calendar.HOUR, 1);
        today.set(Calendar.MINUTE, 1);
        today.set(Calendar.SECOND, 1);
        Date due = DateUtils.parseDate(dueDate, AppConstants.dateFormat);
        // The millisecond gap is divided by one day (86,400,000.0 ms) and rounded up. Example:
        // today pinned at 1:01:01 and due parsed as midnight two days later gives about 1.96, so
        // 2. A due time earlier today gives a small negative value, which ceil turns into 0.
        difference = Math.ceil((due.getTime() - today.getTime().getTime()) / (24*60*60*1000.0));
      } catch (Exception ignored) {
        ignored.printStackTrace();
        return Integer.MAX_VALUE;
      }
      return (int) difference;
    }
  }

  public String getFilePath() {
    return filePath;
  }

  public String getId() {
    return id;
  }

  public String getOptSubjectId() {
    return optSubjectId;
  }

  public String getPdfFilePath() {
    return pdfFilePath;
  }

  public String getSectionId() {
    return sectionId;
  }

  public long getSpecialId() {
    return specialId;
  }

  public int getStatus() { return status; }

  public String getSubjectId() {
    return subjectId;
  }

  public String getSubjectName() {
    return subjectName;
  }

  public void setClassId(String classId) {
    this.classId = classId;
  }

  /**
   * Starts as "pending". isNotSyncing and isPendingUpload call equals on it, so it must not be set
   * to null.
   */
  private String syncStatus = "pending";

  /**
   * Side effect: each call overwrites specialId with the current time in milliseconds.
   */
  public void setCreatedDate(String createdDate) {
    this.createdDate = createdDate;
    this.specialId = System.currentTimeMillis();
  }

  /**
   * True only for a non-empty filePath that contains ".pdf" but not "_.pdf". Examples: "notes.pdf"
   * gives true, "notes_.pdf" false, "notes.doc" false. These are substring tests, so ".pdf"
   * anywhere in the path counts.
   */
  public boolean hasPdfFile() {
    return !TextUtils.isEmpty(filePath) && filePath.contains(".pdf") && !filePath.contains("_.pdf");
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDueDate(String dueDate) {
    this.dueDate = dueDate;
  }

  public void setOptSubjectId(String optSubjectId) {
    this.optSubjectId = optSubjectId;
  }


  public void setStudentName(String studentName) {
    this.studentName = studentName;
  }

  String studentName;

  public void setSubjectId(String subjectId) {
    this.subjectId = subjectId;
  }

  public void setSubjectName(String subjectName) {
    this.subjectName = subjectName;
  }

  public void setSyncStatus(String syncStatus) {
    this.syncStatus = syncStatus;
  }

  /**
   * True for every value except exactly "syncing" (case-sensitive).
   */
  public boolean isNotSyncing() { return !syncStatus.equals("syncing"); }

  /**
   * Exact string match, so both dates must use the same format character for character.
   * createdDate must be non-null or equals throws NullPointerException.
   */
  public boolean isCreatedOn(String date) {
    return createdDate.equals(date);
  }

  public String getSyncStatus() {
    return syncStatus;
  }

  /**
   * A pending homework uploads unless it is deactivated and mainId is still 0. Examples: pending
   * with status 1 gives true. Pending with status 0 and mainId 0 gives false. Pending with status
   * 0 and mainId 7 gives true. Any other syncStatus gives false.
   */
  public boolean isPendingUpload() {
    if (syncStatus.equals("pending")){
      if (status == 0)
        return mainId != 0;
      else
        return true;
    }
    else
      return false;
  }
}
