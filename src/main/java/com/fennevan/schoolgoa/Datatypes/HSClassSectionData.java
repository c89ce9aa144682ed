/*
 * One class and section pair, with ids and display names mapped from snake_case JSON keys.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class HSClassSectionData {
    @SerializedName("class_id")
    String classId;

    @SerializedName("class_name")
    String className;

    @SerializedName("section_id")
    String sectionId;

    @SerializedName("section")
    String sectionName;
}
