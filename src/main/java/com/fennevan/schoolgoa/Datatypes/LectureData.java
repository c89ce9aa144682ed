/*
 * Gson model of one slot entry. id and status carry no annotation, so their JSON keys are the
 * field names.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class LectureData {

    String id;

    int status;

    @SerializedName("sort_id")
    int sortId;
    @SerializedName("slot_type")
    int slotType;
    @SerializedName("slot_name")
    String slotName;

    public String getId() {
        return id;
    }
}
