package com.fennevan.schoolgoa.Datatypes;

import java.io.Serializable;

import ma.b_2;

/**
 * Serializable, so every field is a String and dates stay unparsed text.
 */
public class Syllabus implements Serializable {

    @b_2(value = "id")
    private String id;
    @b_2(value = "title")
    private String title;
    @b_2(value = "upload_file")
    private String uploadFile;
    @b_2(value = "section")
    private String section;
    @b_2(value = "description")
    private String description;
    @b_2(value = "uploaded_by")
    private String uploadedBy;
    @b_2(value = "syllabus")
    private String syllabus;
    @b_2(value = "status")
    private String status;
    @b_2(value = "created_date")
    private String createdDate;
    @b_2(value = "updated_date")
    private String updatedDate;
    @b_2(value = "file_path")
    private String filePath;
    @b_2(value = "class")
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

    /**
     * The field is called _class because class is a reserved word in Java.
     */
    public final String getClassName() {
        return _class;
    }
}
