/*
 * Single attendance entry for a student on one date, deserialized from JSON. Only the date and
 * status string are read back, both kept as raw strings.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class Attendance {

    @SerializedName("id")
    private String id;

    @SerializedName("student_id")
    private String studentId;

    @SerializedName("attendance_date")
    private String attendanceDate;

    @SerializedName("attendance_status")
    private String attendanceStatus;

    public final String getAttendanceDate() {
        return attendanceDate;
    }

    public final String getAttendanceStatus() {
        return attendanceStatus;
    }
}
