/*
 * Passes a picked date to the homework screen and reloads its list; target is cast on every call,
 * so it must be a HomeworkTeacherActivity whatever kind is.
 */
package ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennevan.schoolgoa.Activities.HomeworkTeacherActivity;

/**
 * The date picker listener of HomeworkTeacherActivity (kind 1): the picked day becomes the selected
 * date and its homework is listed.
 */
public final class ListCallback implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final int kind;

    public ListCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        HomeworkTeacherActivity activity = (HomeworkTeacherActivity) target;
        // The date is stored before refreshList, so the list is read for the new day.
        activity.setSelectedDate(year, month, dayOfMonth);
        activity.refreshList();
    }
}
