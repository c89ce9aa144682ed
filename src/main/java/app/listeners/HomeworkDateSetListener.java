/*
 * Stores a date picked on the homework screen as either the start or the end of the date range,
 * chosen by the request code given at construction, and shows it in the matching field.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennevan.schoolgoa.Activities.HomeworkActivity;
import com.fennevan.schoolgoa.Utils.AppConstants;

import java.util.Calendar;

import helpers.DateUtils;

public final class HomeworkDateSetListener
    implements android.app.DatePickerDialog.OnDateSetListener
{

    @Override
    public final void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        HomeworkActivity homeworkactivity = activity;
        // Request code 999 means the start date, and any other code is treated as the end date.
        // The stored string and the text shown are the same formatted value.
        if(requestCode == 999)
        {
            Calendar calendar = Calendar.getInstance();
            calendar.set(i, j, k);
            homeworkactivity.startDate = DateUtils.formatDate(calendar.getTime(), AppConstants.displayDateFormat);
            homeworkactivity.startDateView.setText(homeworkactivity.startDate);
            return;
        } else
        {
            Calendar calendar = Calendar.getInstance();
            calendar.set(i, j, k);
            homeworkactivity.endDate = DateUtils.formatDate(calendar.getTime(), AppConstants.displayDateFormat);
            homeworkactivity.endDateView.setText(homeworkactivity.endDate);
            return;
        }
    }

    public final HomeworkActivity activity;
    public final int requestCode;

    public HomeworkDateSetListener(HomeworkActivity homeworkactivity, int i)
    {
        activity = homeworkactivity;
        requestCode = i;
    }
}
