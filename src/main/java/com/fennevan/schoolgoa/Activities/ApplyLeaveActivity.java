/*
 * Shows a leave application form filled from the leave settings kept in the cached login data.
 * onCreate lists the leave type names and duration names in two spinners, adds a fixed list of
 * half-day slots in a third, and sets both date fields to today. It then wires the save button and
 * both date fields to one click listener class. If the settings are missing, it shows an error
 * dialog and stops before any view is looked up. showDatePicker opens a date dialog whose result
 * goes back into a date field.
 */
package com.fennevan.schoolgoa.Activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import helpers.DateUtils;
import listeners.BaseActivity;
import app.listeners.DateSetListener;
import app.listeners.DialogDismissListener;
import app.listeners.LeaveClickListener;
import app.listeners.SpinnerSelectionListener2;
import app.transport.MultiTaskAdapter;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.LeaveSettingsData;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * All view fields are set in onCreate; they stay null when the leave settings are missing.
 */
public class ApplyLeaveActivity extends BaseActivity {
    public Spinner typeSpinner;
    public Spinner durationSpinner;
    public Spinner halfDaySpinner;
    public EditText descriptionField;
    public TextView startDateView;
    public TextView endDateView;
    public LeaveSettingsData leaveSettings;
    public View halfDayLayout;
    public View endDateLayout;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave);
        // A null result here ends setup early.
        leaveSettings = AppDataManager.getInstance().data.getUserLoginData().getLeaveSettings();
        if (leaveSettings == null) {
            // The message carries the code "101" as its format argument. The return comes before
            // findViewById, so no view field is set and no listener is attached.
            DateUtils.showMessageDialog(this, getString(R.string.some_error_occured_performing_this_operation_s, "101"), R.string.error, new DialogDismissListener(this, 0));
            return;
        }
        List<String> leaveTypes = new ArrayList<>();
        // Names are added in list order, so spinner position i matches getLeaveTypes().get(i);
        // each element is cast to LeaveSettingsData.Entity to read its name.
        for (int i = 0; i < leaveSettings.getLeaveTypes().size(); i++) {
            leaveTypes.add(((LeaveSettingsData.Entity) leaveSettings.getLeaveTypes().get(i)).getName());
        }
        List<String> leaveDurations = new ArrayList<>();
        // Same ordering rule as the types: position i matches getDuration().get(i).
        for (int i = 0; i < leaveSettings.getDuration().size(); i++) {
            leaveDurations.add(((LeaveSettingsData.Entity) leaveSettings.getDuration().get(i)).getName());
        }
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, leaveTypes);
        ArrayAdapter<String> durationAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, leaveDurations);
        // The half-day slots come from a string-array resource, not from the leave settings.
        ArrayAdapter<String> halfDayDurationAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Arrays.asList(getResources().getStringArray(R.array.half_day_leave_slots)));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        durationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        halfDayDurationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner = (Spinner) findViewById(R.id.sp_type_aal);
        durationSpinner = (Spinner) findViewById(R.id.sp_duration_aal);
        halfDaySpinner = (Spinner) findViewById(R.id.sp_h_duration_aal);
        halfDayLayout = findViewById(R.id.lyt_h_duration_aal);
        endDateLayout = findViewById(R.id.lyt_end_date_aal);
        startDateView = (TextView) findViewById(R.id.tv_start_date_aal);
        endDateView = (TextView) findViewById(R.id.tv_end_date_aal);
        descriptionField = (EditText) findViewById(R.id.et_description_aal);
        typeSpinner.setAdapter(typeAdapter);
        durationSpinner.setAdapter(durationAdapter);
        halfDaySpinner.setAdapter(halfDayDurationAdapter);
        // Only the duration spinner gets a selection listener here; the type and half-day spinners
        // have none.
        durationSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this, 0));
        // The start date shows today in the display format, and the end date copies that text, so
        // the form opens with a one-day range.
        startDateView.setText(DateUtils.formatDate(new Date(), AppConstants.displayDateFormat));
        endDateView.setText(startDateView.getText().toString());
        // One listener class serves three views, told apart by its second argument: 0 for save, 1
        // for the start date, 2 for the end date.
        findViewById(R.id.btn_save_aal).setOnClickListener(new LeaveClickListener(this, 0));
        startDateView.setOnClickListener(new LeaveClickListener(this, 1));
        endDateView.setOnClickListener(new LeaveClickListener(this, 2));
    }

    /**
     * Opens a date picker on the given day, or on today when it is null. The picked date goes
     * into dateView; with a leave form, DateSetListener also keeps the end date from falling
     * before the start date.
     */
    public final void showDatePicker(TextView dateView, Calendar calendar, MultiTaskAdapter leaveForm) {
        Calendar openOn = calendar != null ? calendar : Calendar.getInstance();
        // Calendar.MONTH is already 0-11, the range DatePickerDialog expects, so the month is
        // passed without an offset.
        new DatePickerDialog(this, new DateSetListener(dateView, leaveForm), openOn.get(Calendar.YEAR),
                openOn.get(Calendar.MONTH), openOn.get(Calendar.DAY_OF_MONTH)).show();
    }
}
