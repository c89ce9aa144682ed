/*
 * Response grouping events and holidays. Both lists use the same Event type, and each list stays
 * null if its key is absent.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EventsHolidays {

    @SerializedName("events")
    private List<Event> events = null;

    @SerializedName("holidays")
    private List<Event> holidays = null;

    public final List<Event> getEvents() {
        return events;
    }

    public final List<Event> getHolidays() {
        return holidays;
    }
}
