/*
 * Serializable attendance submission for one class, section, lecture and date. It holds a
 * per-student status map and a local sync flag, and can check whether it belongs to a given date,
 * class and section.
 */
package com.fennevan.schoolgoa.Datatypes;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class AttendanceSaveData implements Serializable {

    @SerializedName("class_id")
    private String classId;

    @SerializedName("lecture_id")
    private String lectureId;

    @SerializedName("section_id")
    private String sectionId;

    @SerializedName("attendance_date")
    private String attendanceDate;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_role")
    private String userRole;

    /**
     * Starts as "pending" and is changed only through setSyncStatus. Gson still writes it, because
     * non-transient fields are serialized under their field name.
     */
    private String syncStatus = "pending";

    /**
     * Maps a student key to an integer status. getStudents returns this same map, so callers add
     * entries to it directly.
     */
    private HashMap<String, Integer> students = new HashMap<>();

    public final HashMap<String, Integer> getStudents() {
        return students;
    }

    public final String getSyncStatus() {
        return syncStatus;
    }

    public final void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public final void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public final void setClassId(String classId) {
        this.classId = classId;
    }

    public final void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public final void setLectureId(String lectureId) {
        this.lectureId = lectureId;
    }

    /**
     * The date matches if it equals date, or if todayDate is non-empty and equals it. Class and
     * section must also match exactly. attendanceDate, classId and sectionId must already be set,
     * or the equals calls throw on null.
     */
    public final boolean matchesDateClassSection(String date, String todayDate, String classId, String sectionId) {
        boolean dateMatch = attendanceDate.equals(date);
        if (!dateMatch && !TextUtils.isEmpty(todayDate) && attendanceDate.equals(todayDate))
            dateMatch = true;
        return (dateMatch && this.classId.equals(classId) && this.sectionId.equals(sectionId));
    }
}
