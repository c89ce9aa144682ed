/*
 * Writes the date chosen in the earlier step, joined with the time now picked, into a text field
 * as one formatted date-time string.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fennevan.schoolgoa.Utils.AppConstants;

import java.util.Calendar;

import helpers.DateUtils;

/**
 * Second step of DatePickedListener: the picked date with the picked time goes into the field in
 * displayDateTimeFormat, the format ScheduleMeetingActivity parses back.
 */
public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * The three date parts go straight to Calendar.set, so month is zero-based: 0 is January.
     */
    public final int year;
    public final int month;
    public final int day;
    public final TextView dateField;

    public TimePickedListener(int year, int month, int day, TextView dateField) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.dateField = dateField;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Seconds are set to 0, while milliseconds keep the value of the instant getInstance
        // returned.
        calendar.set(year, month, day, hourOfDay, minute, 0);
        dateField.setText(DateUtils.formatDate(calendar.getTime(), AppConstants.displayDateTimeFormat));
    }
}
