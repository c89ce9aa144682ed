/*
 * Shows the homework kept in AppDataManager for the teacher: either the homework created on one
 * picked date, or all active homework in a chosen order. No request is sent from here. A switch
 * picks the mode, and toggleLayouts shows the date search row or the sort row to match before
 * calling refreshList. refreshList rebuilds homeworkItems from AppDataManager and updates the
 * empty view and the adapter. onPostResume runs toggleLayouts, so the list is rebuilt each time
 * the screen returns to the front. The date is held both as selectedDate text in displayDateFormat
 * and as the picker's year, month and day fields, and clicks, the switch and the sort spinner are
 * handed to helper listeners created with this activity and a code.
 */
package com.fennevan.schoolgoa.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.transport.MultiTaskAdapter;

import comparators.DateComparator;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import listeners.BaseActivity;

import app.listeners.CheckedChangeDispatcher;
import app.listeners.HomeworkTeacherClickListener;
import ui.ListCallback;
import app.listeners.SpinnerSelectionListener2;

import app.listadapters.MultiTypeListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import androidx.recyclerview.widget.DefaultItemAnimator;

import helpers.DateUtils;

/**
 * Lists the homework added by the teacher, either for a selected date or all of it.
 */
public class HomeworkTeacherActivity extends BaseActivity {
    /**
     * Spinner position selected at start; position 0 maps to DateComparator(16) in refreshList.
     */
    public static final int DEFAULT_SORT = 0;
    public RecyclerView homeworkList;
    public final ArrayList<Homework> homeworkItems = new ArrayList<>();
    public MultiTypeListAdapter homeworkAdapter;

    public TextView dateView;

    public String selectedDate = "";

    /**
     * Seed for the date picker; the month is zero-based, as Calendar.MONTH returns it.
     */
    public int selectedYear, selectedMonth, selectedDay;
    public Calendar selectedCalendar;

    public LinearLayout emptyView;

    public Switch allHomeworkSwitch;
    public ViewGroup searchLayout;
    public ViewGroup sortLayout;
    public Spinner sortSpinner;

    /**
     * Sets up the custom toolbar, the listeners, today's date, the sort spinner and the adapter.
     * The list is first filled when onPostResume calls toggleLayouts.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_teacher);

        Toolbar toolbar = findViewById(R.id.tb_teacher_homework);

        setSupportActionBar(toolbar);
        // This title is hidden once setDisplayShowTitleEnabled(false) runs below; the custom
        // view's own title shows instead.
        setTitle(getString(R.string.add_s, AppDataManager.getInstance().getHomeworkTitle()));

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_view);
        TextView customTitleView = getSupportActionBar().getCustomView().findViewById(R.id.tv_tb_title);
        customTitleView.setText(R.string.homework);
        View backView = getSupportActionBar().getCustomView().findViewById(R.id.img_back);

        backView.setOnClickListener(v -> finish());
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        homeworkList = findViewById(R.id.rv_homework_list_teacher);

        View searchView = findViewById(R.id.btn_search_ht);
        // The code tells each HomeworkTeacherClickListener which view it serves: 0 for this search
        // button, 1 for the date label and 2 for the add button.
        searchView.setOnClickListener(new HomeworkTeacherClickListener(this,0));

        dateView = findViewById(R.id.tv_date_homework_teacher);
        allHomeworkSwitch = findViewById(R.id.sw_all_aht);
        searchLayout = findViewById(R.id.lyt_search_aht);
        sortLayout = findViewById(R.id.lyt_sort_aht);
        sortSpinner = findViewById(R.id.sp_sort_aht);

        dateView.setOnClickListener(new HomeworkTeacherClickListener(this,1));
        Button addButton = getSupportActionBar().getCustomView().findViewById(R.id.btn_tb_add);

        addButton.setText(R.string.add);
        addButton.setOnClickListener(new HomeworkTeacherClickListener(this,2));
        emptyView = findViewById(R.id.ll_no_hw_added);

        // initialize date for search
        selectedCalendar = Calendar.getInstance();
        selectedYear = selectedCalendar.get(Calendar.YEAR);
        selectedMonth = selectedCalendar.get(Calendar.MONTH);
        selectedDay = selectedCalendar.get(Calendar.DATE);
        setSelectedDate(selectedYear, selectedMonth, selectedDay);

        // initialize sorting options
        String[] sortOptions = getResources().getStringArray(R.array.hw_sorting_options);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
            android.R.layout.simple_spinner_item, sortOptions);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sortSpinner.setAdapter(arrayAdapter);
        sortSpinner.setSelection(DEFAULT_SORT);
        // Sort changes go to SpinnerSelectionListener2 with code 7.
        sortSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this, 7));

        // The switch starts off, so the first refresh lists homework for the selected date. It is
        // set before its listener is attached, so this call never reaches CheckedChangeDispatcher.
        allHomeworkSwitch.setChecked(false);
        allHomeworkSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 2));
        homeworkAdapter  = new MultiTypeListAdapter(homeworkItems, new MultiTaskAdapter(this, 17), this, 5);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        homeworkList.setLayoutManager(mLayoutManager);
        homeworkList.setItemAnimator(new DefaultItemAnimator());
        homeworkList.setAdapter(homeworkAdapter);
    }

    /**
     * Rebuilds homeworkItems from AppDataManager for the current mode, shows the empty view when
     * nothing is found, and tells the adapter the whole data set changed.
     */
    public final void refreshList() {
        homeworkItems.clear();
        ArrayList<Homework> list;

        if (allHomeworkSwitch.isChecked()) {
            list = AppDataManager.getInstance().getActiveHomework();

            // all homework is sorted by the selected option
            if (sortSpinner.getSelectedItemPosition() == 1) {
                if (list.size() > 1) {
                    Collections.sort(list, new DateComparator(15));
                }
            } else if (sortSpinner.getSelectedItemPosition() == 0) {
                if (list.size() > 1) {
                    Collections.sort(list, new DateComparator(16));
                }
            }
        } else {
            // The date is passed as the displayDateFormat text held in selectedDate.
            list = AppDataManager.getInstance().getHomeworkCreatedOn(selectedDate);
        }

        homeworkItems.addAll(list);
        if (homeworkItems.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        homeworkAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the sort row in all-homework mode or the date search row otherwise, then refreshes, so
     * a mode change both swaps the controls and rebuilds the list.
     */
    public final void toggleLayouts() {

        if (allHomeworkSwitch.isChecked()) {
            searchLayout.setVisibility(View.GONE);
            sortLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
            sortLayout.setVisibility(View.GONE);
        }

        refreshList();
    }

    /**
     * Runs after every resume, including the first one after onCreate, so the list reflects
     * AppDataManager's current data each time the screen returns.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();

        toggleLayouts();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created along with the activity, and passed to the picker in onCreateDialog with code 1.
     */
    public final ListCallback dateSetListener = new ListCallback(this,1);

    /**
     * Only id 999 gets a picker, opened on selectedYear, selectedMonth and selectedDay; setMaxDate
     * with the current time keeps future days from being chosen. Other ids fall through to the
     * superclass.
     */
    @Override
    public final Dialog onCreateDialog(int id) {
        if(id == 999) {
            DatePickerDialog pickerDialog = new DatePickerDialog(this, dateSetListener, selectedYear, selectedMonth, selectedDay);
            pickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
            return pickerDialog;
        }
        return super.onCreateDialog(id);
    }

    /**
     * Set the {@link #selectedDate} on {@link #dateView}.
     * @param year The selected year
     * @param month The selected month
     * @param day The selected day
     */
    public final void setSelectedDate(final int year, final int month, final int day) {
        // Calendar.set keeps the current time of day and takes a zero-based month, so month 0 is
        // January. Only selectedDate and dateView change here; selectedYear, selectedMonth and
        // selectedDay keep their values.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        Date d = calendar.getTime();
        SimpleDateFormat sdf = AppConstants.displayDateFormat;
        selectedDate = DateUtils.formatDate(d, sdf);

        dateView.setText(selectedDate);
    }
}
