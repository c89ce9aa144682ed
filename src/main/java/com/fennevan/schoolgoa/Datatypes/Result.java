/*
 * Gson model of one exam result record. result_data holds the result as a string, and
 * examResultArrayList is filled separately through setExamResults.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Result {
  @SerializedName("id")
  private String id;
  @SerializedName("student_id")
  private String studentId;
  @SerializedName("exam_id")
  private String examId;
  @SerializedName("exam_name")
  private String examName;
  @SerializedName("academic_id")
  private String academicId;
  @SerializedName("result_data")
  private String resultData;
  @SerializedName("updated_date")
  private String updatedDate;
  /**
   * Has no annotation, so a JSON key of the same name would fill it; otherwise it stays null until
   * setExamResults.
   */
  private ArrayList<ExamResult> examResultArrayList;

  public String getExamName() {
    return examName;
  }

  public ArrayList getExamResults() { return examResultArrayList; }

  public String getResultData() {
    return resultData;
  }

  /**
   * Takes a raw ArrayList and stores the reference as given.
   */
  public void setExamResults(ArrayList results) { this.examResultArrayList = results; }
}
