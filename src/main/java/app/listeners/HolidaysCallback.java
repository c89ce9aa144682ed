package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.fennevan.schoolgoa.Activities.AttendanceActivity;
import com.fennevan.schoolgoa.Activities.EventsActivity;
import com.fennevan.schoolgoa.Activities.HolidaysActivity;
import com.fennevan.schoolgoa.Datatypes.Event;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.roomorama.caldroid.CaldroidListener;

import java.util.ArrayList;
import java.util.Date;

import helpers.DateUtils;

/**
 * The calendar's listener, and the only place that sets the month a screen shows: kind 0
 * AttendanceActivity (reloads the selected student's attendance), 1 EventsActivity, 2
 * HolidaysActivity. The calendar reports month 1-12. A tapped date on the events or holidays
 * calendar names what falls on it.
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
                if (AppDataManager.getInstance().getStudents().size() > 0) {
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
            default: {
                HolidaysActivity activity = (HolidaysActivity) target;
                activity.month = month;
                activity.year = year;
                activity.loadHolidays();
                return;
            }
        }
    }

    @Override
    public final void onSelectDate(Date date, View view) {
        if (kind == 0) {
            return;
        }
        ArrayList<Event> events = kind == 1 ? ((EventsActivity) target).events : ((HolidaysActivity) target).events;
        String day = DateUtils.formatDate(date, AppConstants.dateFormat);
        StringBuilder names = new StringBuilder();
        for (Event event : events) {
            if (event.getDate() != null && event.getDate().startsWith(day)) {
                names.append(names.length() > 0 ? "\n" : "").append(event.getName());
            }
        }
        if (names.length() > 0) {
            Toast.makeText(view.getContext(), names.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
