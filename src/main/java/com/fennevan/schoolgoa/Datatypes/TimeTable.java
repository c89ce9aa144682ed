package com.fennevan.schoolgoa.Datatypes;

import ma.b_2;

/**
 * Both values are raw strings. The getter keeps the field's Peroid spelling.
 */
public class TimeTable {

    @b_2(value = "sub")
    private String weekDaySubject;
    @b_2(value = "lec")
    private String weekDayPeroid;

    public final String getWeekDayPeroid() {
        return weekDayPeroid;
    }

    public final String getWeekDaySubject() {
        return weekDaySubject;
    }
}
