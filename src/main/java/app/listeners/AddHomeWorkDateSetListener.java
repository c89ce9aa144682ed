/*
 * Writes the date chosen in the due-date picker into the add-homework screen's due date field,
 * formatted with the app's display date format.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;
import com.fennevan.schoolgoa.Utils.AppConstants;

import java.util.Calendar;

import helpers.DateUtils;

public final class AddHomeWorkDateSetListener
    implements android.app.DatePickerDialog.OnDateSetListener
{

    @Override
    public final void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        Calendar calendar = Calendar.getInstance();
        // DatePicker months are zero-based like Calendar's, so j is passed through unchanged; the
        // time of day stays at the current time.
        calendar.set(i, j, k);
        activity.dueDateView.setText(DateUtils.formatDate(calendar.getTime(), AppConstants.displayDateFormat));
    }

    public final AddHomeWorkActivity activity;

    public AddHomeWorkDateSetListener(AddHomeWorkActivity addhomeworkactivity)
    {
        activity = addhomeworkactivity;
    }
}
