/*
 * Formats a date chosen in a picker dialog into a text field and, when a leave form adapter is
 * present, keeps that form's end date from falling before its start date. Either field may be
 * null, so either step can be skipped.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import app.transport.MultiTaskAdapter;

import com.fennevan.schoolgoa.Activities.ApplyLeaveActivity;
import com.fennevan.schoolgoa.Utils.AppConstants;

import java.util.Calendar;
import java.util.Date;

import helpers.DateUtils;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final TextView dateField;
    public final MultiTaskAdapter leaveForm;

    public DateSetListener(TextView dateField, MultiTaskAdapter leaveForm) {
        this.dateField = dateField;
        this.leaveForm = leaveForm;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar selectedDate = Calendar.getInstance();
        // The picker passes a zero-based month, which matches what Calendar.set expects; the time
        // of day stays at the current time.
        selectedDate.set(year, month, dayOfMonth);

        if (dateField != null) {
            dateField.setText(DateUtils.formatDate(selectedDate.getTime(), AppConstants.displayDateFormat));
        }

        if (leaveForm != null) {
            // The adapter's target must be an ApplyLeaveActivity, or this cast throws.
            ApplyLeaveActivity form = (ApplyLeaveActivity) leaveForm.target;

            // Both dates are re-read after dateField was written, so the date just picked is
            // included when dateField is one of these views; both views must hold text in the
            // display format.
            Date startDate = DateUtils.parseDate(form.startDateView.getText().toString(), AppConstants.displayDateFormat);
            Date endDate = DateUtils.parseDate(form.endDateView.getText().toString(), AppConstants.displayDateFormat);

            // Keep the end date from falling before the start date
            if (endDate.before(startDate)) {
                form.endDateView.setText(DateUtils.formatDate(startDate, AppConstants.displayDateFormat));
            }
        }
    }
}
