/*
 * Turns a picked date into a date-and-time pick by opening a time picker straight away. The chosen
 * year, month and day go, with the target text field, into a TimePickedListener that handles the
 * later time choice.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fennevan.schoolgoa.Activities.ScheduleMeetingActivity;

import java.util.Calendar;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final TextView dateField;
    public final ScheduleMeetingActivity activity;
    public final Calendar calendar;

    public DatePickedListener(ScheduleMeetingActivity activity, TextView dateField, Calendar calendar) {
        this.activity = activity;
        this.dateField = dateField;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        final TimePickerDialog.OnTimeSetListener t =
                new TimePickedListener(year, month, dayOfMonth, this.dateField);

        // The calendar is only read for the starting hour and minute, and the picked date is not
        // written back into it. The false argument puts the picker in 12-hour mode.
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, t, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), false);

        timePickerDialog.show();
    }
}
