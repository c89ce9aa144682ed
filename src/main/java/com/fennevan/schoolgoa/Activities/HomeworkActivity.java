/*
 * Lets the user pick one of the stored students and a start and end date, then requests that
 * student's homework for the range from the API. onCreate sets the range to the last few days
 * ending today, fills the spinner with student names and loads at once. The date labels open
 * pickers, and the show button reloads after checking the range. startDate and endDate hold the
 * range as text in AppConstants.displayDateFormat and are the state shared by the pickers, the
 * order check and the request. Replies go to a TaggedHelper built with this activity and the
 * chosen student.
 */
package com.fennevan.schoolgoa.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.core.TaggedHelper;
import app.transport.MultiTaskAdapter;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import listeners.BaseActivity;

import app.listeners.HomeworkDateSetListener;
import app.listeners.SpinnerSelectionListener2;

import app.listadapters.MultiTypeListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import helpers.DateUtils;

/**
 * Shows the homework of the selected student between a start and an end date.
 */
public class HomeworkActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public final ArrayList<String> sectionIds = new ArrayList<>();
    public final ArrayList<String> classIds = new ArrayList<>();

    /**
     * Backing list handed to homeworkAdapter in onCreate; loadHomework empties it before every
     * request.
     */
    public final ArrayList<Homework> homeworkItems = new ArrayList<>();

    public RecyclerView recyclerView;
    public TextView emptyView;
    public MultiTypeListAdapter homeworkAdapter;

    /**
     * The range as text in AppConstants.displayDateFormat; it is parsed back with the same format
     * for the order check in onClick and to seed the pickers, so any text written here must match
     * that format.
     */
    public String startDate = "";
    public String endDate   = "";

    public TextView    startDateView;
    public TextView    endDateView;
    public View        showHomeworkView;

    public Spinner     studentSpinner;

    /**
     * Wires the views, sets the default range, builds the adapters and the spinner, then loads
     * homework for the initial selection; the spinner must be filled before loadHomework runs,
     * since that method reads its position.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_homework_new);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        //Setting ActionBar home button
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(AppDataManager.getInstance().getHomeworkTitle());

        startDateView      = findViewById(R.id.tv_start_date);
        endDateView        = findViewById(R.id.tv_end_date);
        emptyView          = findViewById(R.id.tv_homework_not_found);
        showHomeworkView   = findViewById(R.id.ll_show_homework);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        showHomeworkView.setOnClickListener(this);

        recyclerView = findViewById(R.id.rv_homework);
        studentSpinner = findViewById(R.id.sp_student);

        // set default start and end date
        int defaultDays = 5;

        Calendar cal       = Calendar.getInstance();
        int      year      = cal.get(Calendar.YEAR);
        int      month     = cal.get(Calendar.MONTH);
        int      day       = cal.get(Calendar.DATE);
        // When a settings object exists, getHwLastDaysCount replaces the default count of five
        // days.
        if (AppDataManager.getInstance().data.getUserLoginData().getSettings() != null) {
            defaultDays =
                Objects.requireNonNull(AppDataManager.getInstance().data.getUserLoginData().getSettings()).getHwLastDaysCount();
        }
        // Counts back so the range spans defaultDays days including today: with day 10 and
        // defaultDays 5, startDay is 10 - 4 = 6, giving days 6 to 10. A count of zero or less is
        // treated as 1, so start equals end. A result below 1, such as day 2 with 5 days giving
        // -2, rolls back into the previous month because Calendar is lenient by default.
        int startDay = day - ((defaultDays > 0 ? defaultDays : 1) - 1);
        cal.set(year, month, startDay);
        Date                d  = cal.getTime();
        SimpleDateFormat    sdf = AppConstants.displayDateFormat;
        startDate = DateUtils.formatDate(d, sdf);
        startDateView.setText(startDate);

        // A fresh Calendar, so the end date is today and the start-day change made above does not
        // carry over.
        cal = Calendar.getInstance();
        cal.set(year, month, day);
        d = cal.getTime();
        endDate = DateUtils.formatDate(d, sdf);
        endDateView.setText(endDate);

        homeworkAdapter = new MultiTypeListAdapter(homeworkItems, this, new MultiTaskAdapter(this, 16));
        recyclerView.setAdapter(homeworkAdapter);

        // initialize spinner
        ArrayList<String> list = new ArrayList<>();
        // With no stored students the spinner stays empty and loadHomework below returns without a
        // request.
        if(AppDataManager.getInstance().getStudents() != null) {
            for (int i = 0; i < AppDataManager.getInstance().getStudents().size(); i++) {
                list.add(AppDataManager.getInstance().getStudents().get(i).getFullName());
            }
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
        studentSpinner.setAdapter(spinnerArrayAdapter);
        // Selection changes go to SpinnerSelectionListener2 with code 6; loadHomework also calls
        // this listener directly.
        studentSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this,6));

        // The extra is used as a spinner position. Integer.parseInt throws NumberFormatException
        // when it is not a number, and the position must fall within the student list.
        String manualStudentId = getIntent().getStringExtra("studentId");

        if (manualStudentId != null){
            studentSpinner.setSelection(Integer.parseInt(manualStudentId));
        }
        loadHomework();
    }

    /**
     * Resolves the spinner position to a stored student, runs the selection listener for it,
     * clears the shown list and sends the homework request for startDate to endDate. It does
     * nothing when no student is selected.
     */
    public final void loadHomework() {
        Student studentData = null;
        int selectedId = studentSpinner.getSelectedItemPosition();
        // An empty spinner reports -1, so the lookup is skipped and the method returns below.
        if (selectedId >= 0) {
            // The spinner position indexes the stored students, the same list
            // that filled the spinner.
            studentData = AppDataManager.getInstance().data.getStudents().get(studentSpinner.getSelectedItemPosition());
        }

        if (studentData == null) {
            return;
        }
        // Fills the reply's class and section filter first; the first layout selects too late.
        studentSpinner.getOnItemSelectedListener().onItemSelected(studentSpinner, null, selectedId, selectedId);

        // Scrolling is stopped before the backing list changes; any exception here is only logged,
        // so the request still goes out.
        try {
            recyclerView.stopScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        homeworkItems.clear();

        // A progress indicator is shown before the call. The request carries the login token, both
        // date strings as displayed and the student's id. The reply goes to a TaggedHelper built
        // with this activity, the student, 5 and false.
        DateUtils.showProgress(this, null);
        AppDataManager.getInstance().apiService.getHomework(AppDataManager.getInstance().getLoginData().getToken(),
            startDate, endDate, studentData.getStudentId()).enqueue(new TaggedHelper(this, studentData, 5, false));
    }

    /**
     * Routes clicks by view: the two date labels open pickers under ids 999 and 998, and the show
     * button reloads only when the range is in order.
     */
    @Override
    public void onClick(View view) {

        if (view.equals(startDateView)) {
            showDialog(999);
        }
        if (view.equals(endDateView)) {
            showDialog(998);
        }
        if (view.equals(showHomeworkView)) {
            SimpleDateFormat sdf = AppConstants.displayDateFormat;
            // before is strict, so equal dates pass: start 6 with end 6 loads, while start 7 with
            // end 6 shows the toast.
            if (DateUtils.parseDate(endDate, sdf).before(DateUtils.parseDate(startDate, sdf))) {
                Toast.makeText(this, R.string.start_date_cannot_be_greater_than_end_date, Toast.LENGTH_LONG).show();
            } else {
                loadHomework();
            }
        }
    }

    /**
     * Builds a date picker for id 999 (start) or 998 (end), opening on the date held in startDate
     * or endDate; HomeworkDateSetListener gets the id to tell the two apart. Dialogs opened
     * through showDialog are created once per id and then reused, so this seed is read on the
     * first open only. Other ids get null.
     */
    @Override
    public final Dialog onCreateDialog(int id) {
        if(id == 999 || id == 998) {
            String dateStr = (id==999) ?startDate : endDate;
            Date date = DateUtils.parseDate(dateStr, AppConstants.displayDateFormat);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new HomeworkDateSetListener(this, id), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            return datePickerDialog;
        }
        return null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen; the item is still passed to the superclass.
        if(item.getItemId()== android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
