/*
 * Gson target for a class with an id, a name, a string access flag and its Section list; the list
 * starts empty, so an absent key leaves it non-null.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TeacherClassSection {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "has_access")
    private String hasAccess;
    @SerializedName(value = "section")
    private ArrayList<Section> section = new ArrayList<>();
}
