/*
 * Serializable assignment record filled from JSON through Gson field annotations. It exposes
 * read-only getters for the fields the app shows, and it has a static helper that turns a date
 * into a day count relative to now.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Assignment implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("classes_id")
    private String classesId;

    @SerializedName("subject_id")
    private String subjectId;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("deadline")
    private String deadline;

    @SerializedName("upload_status")
    private String uploadStatus;

    @SerializedName("status")
    private String status;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("updated_date")
    private String updatedDate;

    @SerializedName("updated_by")
    private String updatedBy;

    @SerializedName("file_path")
    private String filePath;

    @SerializedName("academic_id")
    private String academicId;

    public final String getId() {
        return id;
    }

    public final String getClassesId() {
        return classesId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDeadline() {
        return deadline;
    }

    public final String getStatus() {
        return status;
    }

    public final String getDescription() {
        return description;
    }

    public final String getFilePath() {
        return filePath;
    }

    /**
     * Returns how many day-length blocks the given date lies after a reference time, rounded up.
     * The reference is today with the 12-hour HOUR field set to 1 and minute and second set to 1;
     * the AM/PM half and milliseconds are left as they are. A date 36 hours after the reference
     * gives 1.5, which rounds up to 2. A date 12 hours before it gives -0.5, which rounds up to 0.
     */
    public static int toDayNumber(Date date) {
        Calendar startCal = Calendar.getInstance();
        startCal.set(Calendar.HOUR, 1);
        startCal.set(Calendar.MINUTE, 1);
        startCal.set(Calendar.SECOND, 1);

        Date startDate = startCal.getTime();
        // The difference is divided as a double so Math.ceil sees the fraction. Integer division
        // would truncate before rounding.
        return (int) Math.ceil((date.getTime() - startDate.getTime()) / (double) (24 * 60 * 60 * 1000));
    }
}
