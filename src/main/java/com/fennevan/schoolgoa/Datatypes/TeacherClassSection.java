package com.fennevan.schoolgoa.Datatypes;

import java.util.ArrayList;

import ma.b_2;

/**
 * The section list starts empty rather than null.
 */
public class TeacherClassSection {
    @b_2(value = "id")
    private String id;
    @b_2(value = "name")
    private String name;
    @b_2(value = "has_access")
    private String hasAccess;
    @b_2(value = "section")
    private ArrayList<Section> section = new ArrayList<>();
}
