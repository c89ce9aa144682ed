/*
 * Gson model of an optional subject: id, name, code and linked subject id, with getters only for
 * id and name.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class OptionalSubjectData {

    @SerializedName("id")
    String id;

    @SerializedName("subject_name")
    String subjectName;

    @SerializedName("subject_code")
    String subjectCode;

    @SerializedName("subject_id")
    String subjectId;

    public String getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
