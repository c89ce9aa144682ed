/*
 * Carries one syllabus entry read by Gson, with every value kept as a string, including the
 * created and updated dates. Getters return the values unchanged; the class name comes from the
 * JSON key "class".
 */
package com.fennevan.schoolgoa.Datatypes;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Java serialization needs every field to be serializable. All fields here are String, so adding a
 * field of a non-serializable type would make serializing the whole object fail.
 */
public class Syllabus implements Serializable {

    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "upload_file")
    private String uploadFile;
    @SerializedName(value = "section")
    private String section;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "uploaded_by")
    private String uploadedBy;
    @SerializedName(value = "syllabus")
    private String syllabus;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "created_date")
    private String createdDate;
    @SerializedName(value = "updated_date")
    private String updatedDate;
    @SerializedName(value = "file_path")
    private String filePath;
    /**
     * "class" is a reserved word in Java, so the JSON key maps onto _class, which getClassName
     * returns.
     */
    @SerializedName(value = "class")
    private String _class;

    public final String getCreatedDate() {
        return createdDate;
    }

    public final String getDescription() {
        return description;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final String getId() {
        return id;
    }

    public final String getSection() {
        return section;
    }

    public final String getStatus() {
        return status;
    }

    public final String getSyllabus() {
        return syllabus;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUpdatedDate() {
        return updatedDate;
    }

    public final String getClassName() {
        return _class;
    }
}
