/*
 * One timetable slot read by Gson, where the short JSON keys "sub" and "lec" map to the subject
 * and the period, both as strings.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class TimeTable {

    @SerializedName(value = "sub")
    private String weekDaySubject;
    @SerializedName(value = "lec")
    private String weekDayPeroid;

    public final String getWeekDayPeroid() {
        return weekDayPeroid;
    }

    public final String getWeekDaySubject() {
        return weekDaySubject;
    }
}
