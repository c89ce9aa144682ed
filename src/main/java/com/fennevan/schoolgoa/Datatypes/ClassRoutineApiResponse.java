/*
 * Weekly routine response: a list of days, each naming the day and holding that day's timetable
 * entries.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.util.ArrayList;

public class ClassRoutineApiResponse {

    ArrayList<DayRoutineData> data;

    public final ArrayList getData() {
        return data;
    }

    /**
     * One day's block: the day label and its timetable list, read only through getters.
     */
    public static class DayRoutineData {
        String day;
        ArrayList<TimeTable> routine;

        public final String getDay() {
            return day;
        }

        public final ArrayList getRoutine() {
            return routine;
        }
    }
}
