/*
 * Calendar event or holiday record deserialized from JSON. Its getters default a blank class or
 * section to "0", and status decides whether the event is active.
 */
package com.fennevan.schoolgoa.Datatypes;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Event {

    private static int INC = 1;

    @SerializedName("id")
    private String id;

    @SerializedName("academic_id")
    private String academicId;

    @SerializedName("name")
    private String name;

    @SerializedName("date")
    private String date;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("venue")
    private String venue;

    @SerializedName("status")
    private String status;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("updated_date")
    private String updatedDate;

    @SerializedName("updated_by")
    private String updatedBy;

    @SerializedName("classes_id")
    private String classId;

    @SerializedName("section_id")
    private String sectionId;



    /**
     * Returns "0" for a null or empty classes_id, so callers always get a non-empty key when
     * filtering.
     */
    public final String getClassId() {
        return TextUtils.isEmpty(classId) ? "0" : classId;
    }

    /**
     * Uses the same "0" fallback for a blank section_id.
     */
    public final String getSectionId() {
        return TextUtils.isEmpty(sectionId) ? "0" : sectionId;
    }

    public final String getName() {
        return name;
    }

    public final String getDate() {
        return date;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getVenue() {
        return venue;
    }

    public final String getUpdatedDate() {
        return updatedDate;
    }

    public final String getId() { return id; }

    /**
     * Active only when status is non-empty and not "0", ignoring case. A missing status counts as
     * inactive here, unlike BaseDocumentData.isActive.
     */
    public final boolean isActive() {
        return (!TextUtils.isEmpty(status) && !status.equalsIgnoreCase("0"));
    }

    public final String getStatus() {
        return status;
    }

}
