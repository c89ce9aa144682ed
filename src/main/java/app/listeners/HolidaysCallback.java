/*
 * Caldroid listener that feeds month changes into one of three screens. kind picks the screen and
 * target is cast to it. The screen's month and year are stored, then its data is reloaded for that
 * month.
 */
package app.listeners;

import android.view.View;

import com.fennevan.schoolgoa.Activities.AttendanceActivity;
import com.fennevan.schoolgoa.Activities.EventsActivity;
import com.fennevan.schoolgoa.Activities.HolidaysActivity;
import com.fennevan.schoolgoa.Datatypes.Event;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.roomorama.caldroid.CaldroidListener;

import java.util.Date;

/**
 * The calendar's listener, and the only place that sets the month a screen shows: kind 0
 * AttendanceActivity (reloads the selected student's attendance), 1 EventsActivity, 2
 * HolidaysActivity. The calendar reports month 1-12.
 */
public final class HolidaysCallback extends CaldroidListener {
    public final Object target;
    public final int kind;

    public HolidaysCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChangeMonth(int month, int year) {
        switch (kind) {
            case 0: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.month = month;
                activity.year = year;
                // With no students, the attendance load is skipped, but month and year are still
                // saved for later loads.
                if (AppDataManager.getInstance().getStudents().size() > 0) {
                    // The student is the one at the spinner's selected index in AppDataManager's
                    // list, so the spinner must list students in that same order.
                    AttendanceActivity.loadAttendance(activity, AppDataManager.getInstance().getStudents().get(activity.studentSpinner.getSelectedItemPosition()).getStudentId(), month);
                }
                return;
            }
            case 1: {
                // populateEvents compares unpadded numbers, e.g. "3" for March.
                EventsActivity activity = (EventsActivity) target;
                activity.selectedMonth = "" + month;
                activity.selectedYear = "" + year;
                EventsActivity.populateEvents(activity);
                return;
            }
            // Every kind other than 0 and 1 is treated as HolidaysActivity.
            default: {
                HolidaysActivity activity = (HolidaysActivity) target;
                activity.month = month;
                activity.year = year;
                activity.loadHolidays();
                return;
            }
        }
    }

    /**
     * Tapping a date does nothing here; only month changes reach the screens.
     */
    @Override
    public final void onSelectDate(Date date, View view) {
    }
}
