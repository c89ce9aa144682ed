/*
 * Gson model of one class section with its access flags, subject list and optional-subject map.
 * The collections default to empty, so their getters return empty rather than null when the keys
 * are absent.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Section {

  @SerializedName("section_id")
  private String  sectionId = null;
  @SerializedName("section_name")
  private String sectionName = null;
  /**
   * Access flags stay ints, exactly as sent; each is 0 when its key is absent.
   */
  @SerializedName("has_access")
  private int hasAccess;
  @SerializedName("homework_access")
  private int hwAccess;
  @SerializedName("subjects")
  private List<String> subjects = new ArrayList<>();
  /**
   * Map from a string key to a list of subject strings, taken from optional_subjects.
   */
  @SerializedName("optional_subjects")
  private HashMap<String, List<String>> optSubjects = new HashMap<>();

  public int getHasAccess() {
    return hasAccess;
  }

  public int getHomeworkAccess() {
    return hwAccess;
  }

  public HashMap<String, List<String>> getOptSubjects() {
    return optSubjects;
  }

  public String getSectionId() {
    return sectionId;
  }

  /**
   * Sets the id to "0", not to null.
   */
  public void clearSectionId() { sectionId = "0"; }

  public String getSectionName() {
    return sectionName;
  }

  public void setSectionName(String sectionName) {
    this.sectionName = sectionName;
  }

  public List<String> getSubjects() {
    return subjects;
  }

  /**
   * The raw ArrayList replaces the list reference without any type check on its elements.
   */
  public void setSubjects(ArrayList subjects) {
    this.subjects = subjects;
  }
}
