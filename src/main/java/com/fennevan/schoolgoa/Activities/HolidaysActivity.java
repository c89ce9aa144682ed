/*
 * Lists holidays for a chosen month and marks their days on an EventCalendarFragment. onCreate
 * embeds the fragment for the current month, builds the student spinner (shown only for parent
 * logins), wires the show-all switch and calls loadHolidays. loadHolidays filters the cached
 * holiday list by month, active flag, and the selected student's class and section. It then sorts
 * the result, rotates today's or the next event to the front, sets selectedIndex and gives the
 * calendar a dot for every covered day. updateVisibleEvents copies either all events or the first
 * selectedIndex of them into the adapter's list.
 */
package com.fennevan.schoolgoa.Activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.MultiCallback;
import app.listadapters.MultiTypeRecyclerAdapter;
import app.listeners.HolidaysCallback;
import app.listeners.HolidaysCheckListener;
import app.listeners.SpinnerSelectionListener2;

import app.calendarview.EventCalendarFragment;

import comparators.DateComparator;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Event;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import listeners.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.DefaultItemAnimator;

import helpers.DateUtils;

/**
 * Displays Holidays on a calendar view
 *
 * Lists the holidays of the month in `month`/`year` and marks their dates on the calendar
 * fragment.
 */
public class HolidaysActivity extends BaseActivity {

    public static final int NO_SELECTION = 0;
    public RecyclerView recyclerView;
    public Spinner studentSpinner;
    /**
     * Month as 1–12 and the full year, both read by loadHolidays. onCreate calls loadHolidays with
     * these starting values, while the calendar fragment opens on the current month.
     */
    public int month = 1;
    public ViewGroup showAllLayout;
    public Switch showAllSwitch;
    public TextView emptyView;
    public int year = 2017;
    public final ArrayList events = new ArrayList();
    /**
     * Number of events from today's or the next event to the end of the rotated list, which is how
     * many show while the switch is off. It is -1 until loadHolidays runs.
     */
    public int selectedIndex = -1;
    public EventCalendarFragment calendarFragment;
    /**
     * Backing list of the adapter; updateVisibleEvents refills it from events.
     */
    public final ArrayList visibleEvents = new ArrayList();
    public MultiTypeRecyclerAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Holidays");


        this.recyclerView = findViewById(R.id.rv_events);

        this.calendarFragment = new EventCalendarFragment();
        Bundle args = new Bundle();
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so adding 1 gives the 1–12 month the fragment arguments
        // carry; April, stored as 3, becomes 4.
        int cMonth = calendar.get(Calendar.MONTH) + 1;
        args.putInt("month", cMonth);
        args.putInt("year", calendar.get(Calendar.YEAR));
        this.calendarFragment.setArguments(args);
        this.studentSpinner = findViewById(R.id.sp_student_events);
        this.emptyView = findViewById(R.id.tv_no_data_ae);
        this.emptyView.setText(getString(R.string.no_s_for_selected_s, getString(R.string.holidays), getString(R.string.month)));
        findViewById(R.id.lyt_student_dropdown_events).setVisibility(View.GONE);
        if (AppConstants.isParentLogin()) {
            findViewById(R.id.lyt_student_dropdown_events).setVisibility(View.VISIBLE);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.ll_container_events, this.calendarFragment, null);
        transaction.commit();
        this.calendarFragment.setCaldroidListener(new HolidaysCallback(this, 2));

        this.adapter = new MultiTypeRecyclerAdapter(this.visibleEvents, this, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setNestedScrollingEnabled(false);

        // Unlike the fee screen there is no prompt entry, so spinner position i is student i,
        // which loadHolidays relies on.
        ArrayList studentList = new ArrayList();
        if (AppDataManager.getInstance().getStudents() != null) {
            for (int i = 0; i < AppDataManager.getInstance().getStudents().size(); i++) {
                studentList.add(((Student) AppDataManager.getInstance().getStudents().get(i)).getFullName());
            }
        }
        ArrayAdapter spinnerAdapter = new ArrayAdapter(this, R.layout.spinner_item, studentList);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
        this.studentSpinner.setAdapter(spinnerAdapter);
        this.studentSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this, 5));

        this.showAllSwitch = findViewById(R.id.sw_show_all);
        this.showAllLayout = findViewById(R.id.lyt_show_all);
        this.showAllSwitch.setOnCheckedChangeListener(new HolidaysCheckListener(this));
        // Holidays are built from cached data right away; fetchNewNotices then runs with a
        // MultiCallback tied to this activity and code 12.
        loadHolidays();
        AppDataManager.getInstance().fetchNewNotices(new MultiCallback(this, 12));
    }

    public final void loadHolidays() {
        // Rebuilt from scratch on each call, so calling it again after month, year or student
        // changes does not duplicate entries.
        this.events.clear();
        Date now = new Date();
        // Date months are 0-based and years count from 1900. For month 3 of 2024 this gives
        // setMonth(2) and setYear(124), with day 15 as the reference. The day is set first, so
        // that today's day (e.g. the 31st) cannot roll the month over.
        now.setDate(15);
        now.setMonth(this.month - 1);
        now.setYear(this.year - 1900);
        for (int i = 0; i < AppDataManager.getInstance().data.getHolidaysList().size(); i++) {
            Student student;
            Event event = (Event) AppDataManager.getInstance().data.getHolidaysList().get(i);
            // Inactive events never reach the list or the calendar.
            if (!event.isActive()) {
                continue;
            }
            Date eventStart = DateUtils.parseDate(event.getDate(), AppConstants.dateTimeFormat);
            Date eventEnd;
            if (event.getEndDate() == null || event.getEndDate().isEmpty()) {
                // This is a copy of the start, not the same object, so the setDate calls below
                // change start and end independently.
                eventEnd = new Date(eventStart.getTime());
            } else {
                eventEnd = DateUtils.parseDate(event.getEndDate(), AppConstants.dateFormat);
            }
            // Start moves to the 1st and end to the 28th of their months.
            // For example, 20 March–5 April becomes 1 March–28 April, which matches a reference of
            // 15 March or 15 April.
            eventStart.setDate(1);
            eventEnd.setDate(28);
            // Both comparisons are strict, against day 15, so an event is kept when its widened
            // range straddles the 15th of the chosen month.
            if (eventStart.before(now) && eventEnd.after(now)) {
                // Class-specific events only apply to the selected student's class and section
                if (!event.getClassId().equalsIgnoreCase("0")) {
                    ArrayList studentList = AppDataManager.getInstance().getStudents();
                    if (studentList.size() > 0) {
                        // The spinner position indexes getStudents() directly; with no students
                        // the event is skipped.
                        student = (Student) studentList.get(this.studentSpinner.getSelectedItemPosition());
                    } else {
                        student = null;
                    }
                    // An event with class id 0 skips these checks and applies to everyone.
                    // Otherwise the class must match the student's, and section 0 matches any
                    // section.
                    if (student == null || !event.getClassId().equalsIgnoreCase(student.getClassesId())) {
                        continue;
                    }
                    if (!(event.getSectionId().equalsIgnoreCase("0")
                            || event.getSectionId().equalsIgnoreCase(student.getSectionId()))) {
                        continue;
                    }
                }
                this.events.add(event);
            }
        }
        if (this.events.size() > 1) {
            Collections.sort(this.events, new DateComparator(14));
        }
        Calendar todayCal = Calendar.getInstance();
        int todaysEventIndex = -1;
        // The first pass looks for an event on today's calendar day. It compares year and day of
        // year, so the time of day is ignored.
        for (int i = 0; i < this.events.size(); i++) {
            Date date = DateUtils.parseDate(((Event) this.events.get(i)).getDate(), AppConstants.dateTimeFormat);
            Calendar eventCal = Calendar.getInstance();
            eventCal.setTime(date);
            if (todayCal.get(Calendar.YEAR) == eventCal.get(Calendar.YEAR)
                    && todayCal.get(Calendar.DAY_OF_YEAR) == eventCal.get(Calendar.DAY_OF_YEAR)) {
                todaysEventIndex = i;
                break;
            }
        }
        if (todaysEventIndex == -1) {
            // The second pass runs only when nothing is dated today. It takes the first event, in
            // sorted order, whose date-time lies after now.
            for (int i2 = 0; i2 < this.events.size(); i2++) {
                if (todayCal.getTime().compareTo(DateUtils.parseDate(((Event) this.events.get(i2)).getDate(), AppConstants.dateTimeFormat)) < 0) {
                    todaysEventIndex = i2;
                    break;
                }
            }
        }
        // Bring today's or the next upcoming event to the front
        if (todaysEventIndex != -1) {
            // Rotating left moves that event to the front and the earlier ones to the end; with
            // five events and index 2, the order becomes 2, 3, 4, 0, 1.
            Collections.rotate(this.events, -todaysEventIndex);
        } else {
            // With no event today or later, index 0 makes selectedIndex equal the size, so every
            // event shows.
            todaysEventIndex = 0;
        }
        // In the five-event example this gives 5 − 2 = 3, so events 2, 3 and 4 show while the
        // switch is off.
        this.selectedIndex = this.events.size() - todaysEventIndex;
        updateVisibleEvents();
        Drawable dot = getResources().getDrawable(R.drawable.ic_brightness_1_red_900_18dp);
        ArrayList dates = new ArrayList();
        for (int i3 = 0; i3 < this.events.size(); i3++) {
            Date startDate = DateUtils.parseDate(((Event) this.events.get(i3)).getDate(), AppConstants.dateTimeFormat);
            boolean addedDate = false;
            // Events with no end date, or whose end is not after the start's day, get a single dot
            // on the start date. A parse failure inside the try block falls back to that single
            // dot as well.
            if (!TextUtils.isEmpty(((Event) this.events.get(i3)).getEndDate())) {
                try {
                    // Multi-day events mark every day from start through start + difDays, so a
                    // 2-day difference gives 3 dates. The days count from the start's day at
                    // midnight, so a start at 09:00 does not drop the end day.
                    long difMS = DateUtils.parseDate(((Event) this.events.get(i3)).getEndDate(), AppConstants.dateFormat).getTime() - DateUtils.parseDate(((Event) this.events.get(i3)).getDate(), AppConstants.dateFormat).getTime();
                    long difDays = TimeUnit.DAYS.convert(difMS, TimeUnit.MILLISECONDS);
                    if (difDays > 0) {
                        addedDate = true;
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(startDate);
                        // The start keeps its time of day, and each added day records the
                        // calendar's current instant.
                        dates.add(cal.getTime());
                        for (int i4 = 0; i4 < difDays; i4++) {
                            cal.add(Calendar.DAY_OF_MONTH, 1);
                            dates.add(cal.getTime());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!addedDate) {
                dates.add(startDate);
            }
        }
        // The map is keyed by date, so a day shared by overlapping holidays gets one dot.
        HashMap dots = new HashMap();
        for (Object dotDate : dates) {
            dots.put((Date) dotDate, dot);
        }
        // When no day is marked, the map still gets one entry: EventsActivity.DEFAULT_DATE with
        // the dot.
        if (dots.size() == 0) {
            dots.put(EventsActivity.DEFAULT_DATE, dot);
        }
        this.calendarFragment.setBackgroundDrawableForDates(dots);
        // refreshView runs after the drawables are set so the calendar redraws with the new dots.
        this.calendarFragment.refreshView();
    }

    /**
     * With 5 events and selectedIndex 3, turning the switch off shows the first 3 and keeps the
     * switch row visible. With selectedIndex 5 all events show and the row hides, since nothing is
     * held back.
     */
    public final void updateVisibleEvents() {
        boolean showAllRow;
        this.visibleEvents.clear();
        if (this.events.size() == 0) {
            showAllRow = false;
        } else {
            showAllRow = true;
            if (this.selectedIndex > this.events.size() - 1) {
                showAllRow = false;
            }
            if (this.showAllSwitch.isChecked()) {
                this.visibleEvents.addAll(this.events);
            } else {
                // After loadHolidays, selectedIndex lies between 1 and the size whenever events is
                // non-empty, so this bound stays in range.
                this.visibleEvents.addAll(this.events.subList(0, this.selectedIndex));
            }
        }
        this.adapter.notifyDataSetChanged();
        this.showAllLayout.setVisibility(showAllRow ? View.VISIBLE : View.GONE);
        this.emptyView.setVisibility(this.visibleEvents.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up navigation logs and closes the screen; super still runs afterwards.
            Log.d("", "home pressed");
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
