/*
 * Handles the clickable controls of ApplyLeaveActivity, with the control chosen by mode. Mode 0
 * validates the form and submits the leave through ApiService.applyLeave, and the reply goes to
 * PickerContext mode 10. Mode 1 opens a date picker for the clicked view, starting at today, with
 * a MultiTaskAdapter mode 15 listener. Any other mode opens a picker seeded from the current start
 * date with no listener. Every mode reads the activity's fields at click time, so it acts on the
 * form's current state.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.ApplyLeaveActivity;
import com.fennevan.schoolgoa.Datatypes.LeaveSettingsData;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import api.ApiService;
import helpers.DateUtils;
import app.pickers.PickerContext;
import retrofit2.Call;
import app.transport.MultiTaskAdapter;

public final class LeaveClickListener implements View.OnClickListener {
    public final int mode;
    public final ApplyLeaveActivity activity;

    public LeaveClickListener(ApplyLeaveActivity applyLeaveActivity, int i) {
        this.mode = i;
        this.activity = applyLeaveActivity;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar;
        int i = this.mode;
        // Stays null unless validation finds a problem; a non-empty str both shows the toast and
        // stops the submit.
        String str = null;
        ApplyLeaveActivity applyLeaveActivity = this.activity;
        switch (i) {
            case 0:
                if (TextUtils.isEmpty(applyLeaveActivity.descriptionField.getText().toString())) {
                    str = applyLeaveActivity.getString(R.string.invalid_reason);
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(applyLeaveActivity, str, Toast.LENGTH_SHORT).show();
                }
                if (TextUtils.isEmpty(str)) {
                    DateUtils.showProgress(applyLeaveActivity, applyLeaveActivity.getString(R.string.applying_leave_));
                    ApiService apiService = AppDataManager.getInstance().apiService;
                    // Spinner positions index straight into the leave types and durations of
                    // leaveSettings, so both spinners must list those entries in the same order.
                    String leaveTypeId = ((LeaveSettingsData.LeaveEntity) applyLeaveActivity.leaveSettings.getLeaveTypes().get(applyLeaveActivity.typeSpinner.getSelectedItemPosition())).getId();
                    String id2 = ((LeaveSettingsData.Entity) applyLeaveActivity.leaveSettings.getDuration().get(applyLeaveActivity.durationSpinner.getSelectedItemPosition())).getId();
                    String charSequence = applyLeaveActivity.startDateView.getText().toString();
                    SimpleDateFormat simpleDateFormat = AppConstants.displayDateFormat;
                    // Dates are read in the display format and sent in AppConstants.dateFormat, so
                    // the request carries the reformatted date, not the on-screen text.
                    Date startDate = DateUtils.parseDate(charSequence, simpleDateFormat);
                    // In the call below, the half-day part goes as forenoon for halfDaySpinner
                    // position 0 and as afternoon for any other position, even when the duration
                    // is not half_day.
                    SimpleDateFormat simpleDateFormat2 = AppConstants.dateFormat;
                    // A half-day leave ends on its start date.
                    Call call = apiService.applyLeave(leaveTypeId, id2, DateUtils.formatDate(startDate, simpleDateFormat2), ((LeaveSettingsData.Entity) applyLeaveActivity.leaveSettings.getDuration().get(applyLeaveActivity.durationSpinner.getSelectedItemPosition())).getCode().equalsIgnoreCase("half_day") ? DateUtils.formatDate(DateUtils.parseDate(applyLeaveActivity.startDateView.getText().toString(), simpleDateFormat), simpleDateFormat2) : DateUtils.formatDate(DateUtils.parseDate(applyLeaveActivity.endDateView.getText().toString(), simpleDateFormat), simpleDateFormat2), applyLeaveActivity.halfDaySpinner.getSelectedItemPosition() == 0 ? "forenoon" : "afternoon", applyLeaveActivity.descriptionField.getText().toString());
                    call.enqueue(new PickerContext(applyLeaveActivity, 10));
                    return;
                }
                return;
            case 1:
                // Only the start picker gets a listener; the end picker below passes null.
                applyLeaveActivity.showDatePicker((TextView) view, Calendar.getInstance(), new MultiTaskAdapter(applyLeaveActivity, 15));
                return;
            default:
                TextView textView = (TextView) view;
                // If parseDate cannot read the start date it gives null, and the picker then gets
                // a null calendar instead of the start date.
                Date startDate2 = DateUtils.parseDate(applyLeaveActivity.startDateView.getText().toString(), AppConstants.displayDateFormat);
                if (startDate2 != null) {
                    calendar = Calendar.getInstance();
                    calendar.setTime(startDate2);
                } else {
                    calendar = null;
                }
                applyLeaveActivity.showDatePicker(textView, calendar, null);
                return;
        }
    }
}
