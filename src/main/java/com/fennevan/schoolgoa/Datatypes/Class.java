/*
 * School class entry deserialized from JSON, with its access flags and sections. The setters let
 * code build or relabel entries locally.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Class {

    @SerializedName("name")
    private String name;
    @SerializedName("class_access")
    private Integer classAccess;
    @SerializedName("has_access")
    private Integer hasAccess;
    @SerializedName("id")
    private String id;
    @SerializedName("section")
    private List<Section> section = null;

    public final String getId() {
        return id;
    }

    /**
     * Holds the class_access flag as a nullable Integer, so absent JSON leaves it null rather than
     * 0.
     */
    public final Integer getClassAccess() {
        return classAccess;
    }

    public final Integer getHasAccess() {
        return hasAccess;
    }

    /**
     * Returns the raw list of sections. It is null when the JSON has no section key.
     */
    public final List getSection() {
        return section;
    }

    public final String getName() {
        return name;
    }

    public final void setId(String id) {
        this.id = id;
    }

    @Override
    public final String toString() {
        // Prints name, hasAccess, id and section. classAccess is not included.
        return "Class{" +
                "name='" + name + '\'' +
                ", hasAccess=" + hasAccess +
                ", id='" + id + '\'' +
                ", section=" + section +
                '}';
    }

    /**
     * Accepts a raw List and assigns it unchecked to the List<Section> field.
     */
    public final void setSection(List section) {
        this.section = section;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
