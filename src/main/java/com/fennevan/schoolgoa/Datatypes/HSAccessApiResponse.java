/*
 * Access response listing the class and section pairs a teacher can use, plus the lectures
 * available for attendance. Both lists are read directly within the package.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HSAccessApiResponse {
    @SerializedName("teacher_class_access")
    ArrayList<HSClassSectionData> classAccess;

    @SerializedName("attendance_lecture")
    ArrayList<LectureData> attendanceLecture;
}
