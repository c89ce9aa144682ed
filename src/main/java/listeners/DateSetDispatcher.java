/*
 * Turns the date picker's answer into the screen's selection: the numeric parts, a formatted
 * string shown in the date field, and a reset that blocks saving until attendance is loaded again.
 * The month arrives zero-based from the picker and goes unchanged into Calendar.set, which counts
 * the same way.
 */
package listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennevan.schoolgoa.Activities.AttendanceTeacherActivity;
import com.fennevan.schoolgoa.Utils.AppConstants;

import java.util.Calendar;

import helpers.DateUtils;

/**
 * The attendance date picker's answer (kind 0): the picked date becomes the selected date, shown
 * in displayDateFormat, and the list empties until attendance is marked for it.
 */
public final class DateSetDispatcher implements DatePickerDialog.OnDateSetListener {
    public final AttendanceTeacherActivity activity;
    public final int kind;

    public DateSetDispatcher(AttendanceTeacherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.selectedYear = year;
        activity.selectedMonth = month;
        activity.selectedDay = dayOfMonth;
        // getInstance starts at the current moment and set changes only year, month and day, so
        // the time of day stays the current one.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        activity.selectedDate = DateUtils.formatDate(calendar.getTime(), AppConstants.displayDateFormat);
        activity.dateText.setText(activity.selectedDate);
        activity.saveButton.setEnabled(false);
        activity.clearStudents();
    }
}
