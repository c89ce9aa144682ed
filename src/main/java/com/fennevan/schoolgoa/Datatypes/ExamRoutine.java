/*
 * Exam timetable document record deserialized from JSON. It exposes the title, file path, id,
 * status and update date, all as raw strings.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class ExamRoutine {

    @SerializedName("id")
    private String id;

    @SerializedName("added_by")
    private String addedBy;

    @SerializedName("academic_id")
    private String academicId;

    @SerializedName("title")
    private String title;

    @SerializedName("file_path")
    private String filePath;

    @SerializedName("status")
    private String status;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("updated_date")
    private String updatedDate;

    @SerializedName("updated_by")
    private String updatedBy;

    /**
     * The file path is returned as stored. No URL or file resolution happens here.
     */
    public final String getFilePath() {
        return filePath;
    }

    public final String getTitle() {
        return title;
    }

    public final String getId() {
        return id;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUpdatedDate() {
        return updatedDate;
    }
}
