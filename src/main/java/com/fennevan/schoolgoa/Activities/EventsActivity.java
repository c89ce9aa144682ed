/*
 * Shows a month calendar and a list of school events. populateEvents keeps the active events in
 * the selected month and year that apply to everyone or to the chosen student's class and section.
 * It sorts them, rotates the list to start at today or the next upcoming event, and marks their
 * dates on the calendar. updateEventList copies either all of events or only the leading
 * todayIndex entries into filteredEvents, which the adapter draws, depending on the show-all
 * switch. The calendar, student spinner and switch callbacks go to dispatcher classes with numeric
 * ids.
 */
package com.fennevan.schoolgoa.Activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendarview.EventCalendarFragment;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Event;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import listeners.BaseActivity;

import app.listeners.CheckedChangeDispatcher;
import app.listeners.HolidaysCallback;
import app.listeners.SpinnerSelectionListener2;

import app.listadapters.MultiTypeRecyclerAdapter;

import app.callbacks2.MultiCallback;

import comparators.DateComparator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import helpers.DateUtils;

public class EventsActivity extends BaseActivity {

    /**
     * When no event falls in the month, populateEvents marks this single date so the calendar gets
     * a non-empty map.
     */
    public static final Date DEFAULT_DATE = new Date(2000, 1, 1, 1, 1, 1);

    public final ArrayList<Event> events = new ArrayList<>();
    public Spinner studentSpinner;
    public RecyclerView mRvEvents;
    public MultiTypeRecyclerAdapter mEventsAdapter;
    public EventCalendarFragment mCalendarFragment;
    public Switch mSwShowAll;
    public ViewGroup mLstShowAll;
    public TextView tv_no_data;
    /**
     * Compared as plain decimal strings with the event's month and year. Month numbers have no
     * leading zero, so index 2 gives "3".
     */
    public String selectedMonth = "01";
    public String selectedYear = "2017";
    public final ArrayList<Event> filteredEvents = new ArrayList<>();
    /**
     * Count of entries, from the start of events, shown while the show-all switch is off.
     * populateEvents sets it.
     */
    public int todayIndex = -1;

    /**
     * Rebuilds host.events from the cached event list. Inactive events and events outside the
     * selected month and year are skipped. A class id other than "0" requires a selected student
     * in that class; a section id other than "0" must also match. With an empty student list,
     * class-specific events are dropped. studentSpinner's position indexes the cached student
     * list.
     */
    public static void populateEvents(final EventsActivity host) {
        final ArrayList<Event> filteredEvents = host.events;
        filteredEvents.clear();
        host.filteredEvents.clear();
        for (int eC = 0; eC < AppDataManager.getInstance().data.getEventsList().size(); eC++) {
            Event event = (Event) AppDataManager.getInstance().data.getEventsList().get(eC);
            if (!event.isActive()) {
                continue;
            }
            Date sDate = DateUtils.parseDate(event.getDate(), AppConstants.dateTimeFormat);
            int sMonth = sDate.getMonth() + 1;
            int sYear = sDate.getYear() + 1900;

            String month = sMonth + "";
            String year = sYear + "";
            if (month.equals(host.selectedMonth) &&
                    year.equals(host.selectedYear)
            ) {
                if (!event.getClassId().equalsIgnoreCase("0")) {
                    ArrayList<Student> studentList = AppDataManager.getInstance().getStudents();
                    Student selectedStudent = null;
                    if (studentList.size() > 0) {
                        selectedStudent = studentList.get(host.studentSpinner.getSelectedItemPosition());

                    }
                    if (selectedStudent == null) {
                        continue;
                    }
                    if (!event.getClassId().equalsIgnoreCase(selectedStudent.getClassesId())) {
                        continue;
                    }
                    if (!event.getSectionId().equalsIgnoreCase("0")) {
                        if (!event.getSectionId().equalsIgnoreCase(selectedStudent.getSectionId())) {
                            continue;
                        }
                    }
                }
                filteredEvents.add(event);
            }
        }
        if (filteredEvents.size() > 1) {
            // Sorted with DateComparator(13), so the rotation below follows that comparator's
            // order.
            Collections.sort(filteredEvents, new DateComparator(13));
        }

        Calendar today = Calendar.getInstance();
        int foundIdx = -1;
        // First looks for an event on today's calendar day. Failing that, it takes the first event
        // whose time is after now.
        for (int evI = 0; evI < filteredEvents.size(); evI++) {
            Date eventDate = DateUtils.parseDate(filteredEvents.get(evI).getDate(), AppConstants.dateTimeFormat);
            Calendar evCalendar = Calendar.getInstance();
            evCalendar.setTime(eventDate);

            if (today.get(Calendar.YEAR) == (evCalendar.get(Calendar.YEAR)) &&
                    today.get(Calendar.DAY_OF_YEAR) == (evCalendar.get(Calendar.DAY_OF_YEAR))
            ) {
                foundIdx = evI;
                break;
            }
        }
        if (foundIdx == -1) {
            for (int evI = 0; evI < filteredEvents.size(); evI++) {
                Calendar eventDate = Calendar.getInstance();
                eventDate.setTime(DateUtils.parseDate(filteredEvents.get(evI).getDate(), AppConstants.dateTimeFormat));
                if (today.getTime().compareTo(eventDate.getTime()) < 0) {
                    foundIdx = evI;
                    break;
                }
            }
        }
        // Rotates the found event to the front. With 5 events and foundIdx 2, the former entries
        // 2, 3 and 4 come first, so todayIndex becomes 3. When nothing is found, foundIdx becomes
        // 0 and todayIndex equals the size, so every event counts as shown.
        if (foundIdx != -1) {
            Collections.rotate(filteredEvents, -foundIdx);
        } else {
            foundIdx = 0;
        }
        host.todayIndex = filteredEvents.size() - foundIdx;

        host.updateEventList();

        // Marks each remaining event date with the same red dot, keyed by the parsed date and
        // time.
        Map<Date, Drawable> events = new HashMap<>();
        Drawable eventDrawable = host.getResources().getDrawable(R.drawable.ic_brightness_1_red_900_18dp);
        for (int i = 0; i < filteredEvents.size(); i++) {
            //Add Drawable To Date
            events.put(DateUtils.parseDate(filteredEvents.get(i).getDate(), AppConstants.dateTimeFormat), eventDrawable);
        }
        if (events.size() == 0) {
            events.put(DEFAULT_DATE, eventDrawable);
        }
        //Setting Events and update
        host.mCalendarFragment.setBackgroundDrawableForDates(events);
        host.mCalendarFragment.refreshView();
    }

    /**
     * Rebuilds filteredEvents for the adapter. With the switch on it takes all of events,
     * otherwise the first todayIndex entries. todayIndex must be between 0 and the size of events,
     * as populateEvents sets it. The show-all row is hidden when events is empty or todayIndex
     * reaches its size, since the switch would then change nothing.
     */
    public final void updateEventList() {
        filteredEvents.clear();
        boolean dateEqual = false;
        if (events.size() == 0) {
            dateEqual = true;
        } else {
            if (todayIndex > events.size() - 1) {
                dateEqual = true;
            }
            if (mSwShowAll.isChecked()) {
                filteredEvents.addAll(events);
            } else {
                List<Event> eventView = events.subList(0, todayIndex);
                filteredEvents.addAll(eventView);
            }
        }
        //Set Events
        mEventsAdapter.notifyDataSetChanged();
        // Update Views
        mLstShowAll.setVisibility(dateEqual ? View.GONE : View.VISIBLE);
        tv_no_data.setVisibility(filteredEvents.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Events");
        mRvEvents = (RecyclerView) findViewById(R.id.rv_events);

        mCalendarFragment = new EventCalendarFragment();

        Bundle bundle = new Bundle();

        Calendar cal = Calendar.getInstance();
        // The calendar fragment is opened on the current month, passed 1-based, and year through
        // its arguments. The selectedMonth and selectedYear fields are not changed here.
        int selectedMonth = cal.get(Calendar.MONTH) + 1;
        int selectedYear = cal.get(Calendar.YEAR);

        bundle.putInt("month", selectedMonth);
        bundle.putInt("year", selectedYear);

        mCalendarFragment.setArguments(bundle);


        studentSpinner = findViewById(R.id.sp_student_events);
        tv_no_data = findViewById(R.id.tv_no_data_ae);
        tv_no_data.setText(getString(R.string.no_s_for_selected_s, getString(R.string.events), getString(R.string.month)));

        // The student dropdown appears only for parent logins. For other users the spinner stays
        // hidden but still gets the student names below.
        findViewById(R.id.lyt_student_dropdown_events).setVisibility(View.GONE);
        if (AppConstants.isParentLogin()) {
            findViewById(R.id.lyt_student_dropdown_events).setVisibility(View.VISIBLE);
        }

        FragmentManager mFragMan = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction mFragTraction = mFragMan.beginTransaction();
        mFragTraction.replace(R.id.ll_container_events, mCalendarFragment, null);

        // add the calendar fragment to its container
        mFragTraction.commit();

        // Calendar callbacks go to HolidaysCallback with id 1.
        mCalendarFragment.setCaldroidListener(new HolidaysCallback(this, 1));

        // The adapter is bound to filteredEvents, so updateEventList must refill that list before
        // notifying.
        mEventsAdapter = new MultiTypeRecyclerAdapter(filteredEvents, this, 0);
        RecyclerView.LayoutManager mRvClassesLayoutManager = new LinearLayoutManager(getApplicationContext());

        mRvEvents.setLayoutManager(mRvClassesLayoutManager);
        mRvEvents.setItemAnimator(new DefaultItemAnimator());
        mRvEvents.setAdapter(mEventsAdapter);
        mRvEvents.setNestedScrollingEnabled(false);

        final ArrayList<String> list = new ArrayList<>();
        if (AppDataManager.getInstance().getStudents() != null) {
            for (int i = 0; i < AppDataManager.getInstance().getStudents().size(); i++)
                list.add(AppDataManager.getInstance().getStudents().get(i).getFullName());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(EventsActivity.this, R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
        studentSpinner.setAdapter(dataAdapter);
        studentSpinner.setSelection(0);
        studentSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this, 3));

        mSwShowAll = (Switch) findViewById(R.id.sw_show_all);
        mLstShowAll = (ViewGroup) findViewById(R.id.lyt_show_all);
        mSwShowAll.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 1));


        // The notice fetch result is handled by MultiCallback with id 11.
        AppDataManager.getInstance().fetchNewNotices(new MultiCallback(this, 11));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finishing on the home item, the item is still passed to the superclass.
            Log.d("", "home pressed");
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
