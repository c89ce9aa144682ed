/*
 * Shows one student's attendance and holidays for a month on an event calendar fragment. onCreate
 * fills a student spinner and attaches a selection listener. It also adds the calendar fragment
 * for the current month and year, with a holidays listener. loadAttendance requests a month of
 * records for a student, and refreshCalendar repaints from the state it finds. It colours present
 * days green, absent days red, and then active holidays grey when they overlap the viewed month
 * and apply to the selected student's class and section. year, month, attendanceRecords and
 * eventDates are shared between these steps, and markDay appends every date it colours to the
 * static holidayDates.
 */
package com.fennevan.schoolgoa.Activities;

import app.callbacks.CallbackHub;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.roomorama.caldroid.CalendarHelper;
import app.calendarview.EventCalendarFragment;
import hirondelle.date4j.DateTime;
import helpers.DateUtils;
import listeners.BaseActivity;
import app.listeners.HolidaysCallback;
import app.listeners.SpinnerSelectionListener2;
import app.strings.StringFormatter;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Attendance;
import com.fennevan.schoolgoa.Datatypes.Event;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AttendanceActivity extends BaseActivity {
    /**
     * Set to true at construction and by each loadAttendance call; nothing shown here sets it back
     * to false.
     */
    public boolean reloading;
    public EventCalendarFragment calendarView;
    /**
     * Viewed year, used in the attendance request and in the holiday overlap test.
     */
    public int year;
    /**
     * Viewed month in 1-12; refreshCalendar subtracts 1 to get Date's 0-11.
     */
    public int month;
    public Spinner studentSpinner;
    public String studentIdExtra;
    public final ArrayList attendanceRecords;
    public final ArrayList eventDates;
    /**
     * Static, so it is shared by every instance. markDay adds every coloured date to it (present,
     * absent and holiday alike), and refreshCalendar empties it before marking again.
     */
    public static final ArrayList holidayDates;

    static {
        holidayDates = new ArrayList();
    }

    public AttendanceActivity() {
        this.reloading = true;
        this.attendanceRecords = new ArrayList();
        this.eventDates = new ArrayList();
    }

    /**
     * The year comes from activity.year, not from a parameter, so it must be set before the call.
     * The response goes to CallbackHub with code 13.
     */
    public static void loadAttendance(AttendanceActivity activity, String studentId, int month) {
        DateUtils.showProgress(activity, null);
        activity.reloading = true;
        Log.d("AttendanceActivity", "studentId : " + studentId);
        Log.d("AttendanceActivity", "month : " + month);
        // Months below 10 are passed with a "0" prefix, and other months with an empty prefix.
        String monthFormat = (month < 10)?StringFormatter.withPrefix(month, "0"):StringFormatter.withPrefix(month, "");
        AppDataManager.getInstance().apiService.fetchAttendance(AppDataManager.getInstance().getLoginData().getToken(), monthFormat, "" + activity.year, studentId).enqueue(new CallbackHub(activity, 13));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_attendance);
        this.studentIdExtra = this.getIntent().getStringExtra("studentId");

        this.studentSpinner = (Spinner)this.findViewById(R.id.sp_student_attendance);
        List<String> students = new ArrayList<String>();
        // Spinner position i matches getStudents().get(i); refreshCalendar relies on this to look
        // up the selected student.
        for(int i = 0; i < AppDataManager.getInstance().getStudents().size(); i++) {
            students.add(AppDataManager.getInstance().getStudents().get(i).getFullName());
        }

        ArrayAdapter studentAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, students);
        studentAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
        this.studentSpinner.setAdapter(studentAdapter);
        this.studentSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this, 2));
        if(this.studentIdExtra != null) {
            // The extra is parsed as an integer and used as a spinner position; a non-numeric
            // value throws NumberFormatException.
            this.studentSpinner.setSelection(Integer.parseInt(this.studentIdExtra));
        }

        // The fragment opens on the current month and year, passed through its arguments.
        this.calendarView = new EventCalendarFragment();
        Bundle args = new Bundle();
        Calendar instance = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so +1 gives 1-12.
        args.putInt("month", instance.get(Calendar.MONTH) + 1);
        args.putInt("year", instance.get(Calendar.YEAR));
        this.calendarView.setArguments(args);
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.llContainerAttendance, this.calendarView, null);
        transaction.commit();
        // HolidaysCallback with code 0 on this activity receives the calendar's events.
        this.calendarView.setCaldroidListener(new HolidaysCallback(this, 0));
    }

    public static void refreshCalendar(AttendanceActivity activity) {
        // Colours from an earlier month or student are removed before any day is marked again.
        activity.calendarView.getBackgroundForDateTimeMap().clear();
        activity.calendarView.refreshView();
        if(holidayDates.size() != 0) {
            holidayDates.clear();
        }

        // Attendance
        final ArrayList attendanceList = activity.attendanceRecords;
        for (int i = 0; i < attendanceList.size(); i++) {
            // Attendance dates use the date-only format.
            final Date attendanceDate = DateUtils.parseDate(((Attendance) attendanceList.get(i)).getAttendanceDate(),
                    AppConstants.dateFormat);
            // Only status "1" counts as present; any other value is marked absent.
            if (((Attendance) attendanceList.get(i)).getAttendanceStatus().equals("1")) {
                activity.markDay("present", attendanceDate);
            } else {
                activity.markDay("absent", attendanceDate);
            }
        }

        // Holidays
        activity.eventDates.clear();
        // Reference point is the 15th of the viewed month. The month goes from 1-12 to Date's 0-11
        // and the year is offset by 1900, e.g. March 2024 gives setMonth(2) and setYear(124).
        // The day is set first, so that today's day (e.g. the 31st) cannot roll the month over.
        final Date date = new Date();
        date.setDate(15);
        date.setMonth(activity.month - 1);
        date.setYear(activity.year - 1900);
        for (int j = 0; j < AppDataManager.getInstance().getHolidays().size(); j++) {
            final Event event = (Event) AppDataManager.getInstance().getHolidays().get(j);
            if (event.isActive()) {
                // The start date is parsed with the date-time format, and the end date with the
                // date-only format.
                Date eventStartDate = DateUtils.parseDate(event.getDate(), AppConstants.dateTimeFormat);
                Date eventEndDate;
                if(!TextUtils.isEmpty(event.getEndDate())) {
                    eventEndDate = DateUtils.parseDate(event.getEndDate(), AppConstants.dateFormat);
                } else {
                    // A copy, so that setDate on the end date does not change the start date.
                    eventEndDate = new Date(eventStartDate.getTime());
                }

                // Widening the range to the 1st of the start month and the 28th of the end month
                // makes the test against the 15th keep every event touching the viewed month. For
                // example, 20 Mar to 5 Apr becomes 1 Mar to 28 Apr, so it is kept for April but
                // not for May.
                eventStartDate.setDate(1);
                eventEndDate.setDate(28);

                if (eventStartDate.before(date) && eventEndDate.after(date)) {
                    Student selectedStudent = null;
                    if(AppDataManager.getInstance().getStudents().size() > 0) {
                        // The selected position indexes getStudents() in the same order used to
                        // fill the spinner.
                        selectedStudent = (Student) AppDataManager.getInstance().getStudents().get(activity.studentSpinner.getSelectedItemPosition());
                    }

                    if(selectedStudent != null) {
                        // Check if appointed for all or selected student
                        if((event.getClassId().equalsIgnoreCase("0") || event.getClassId().equalsIgnoreCase(selectedStudent.getClassesId())) &&
                                (event.getSectionId().equalsIgnoreCase("0") || event.getSectionId().equalsIgnoreCase(selectedStudent.getSectionId()))) {
                            activity.eventDates.add(event);
                        }
                    }
                }
            }
        }
        final ArrayList<Date> holidayDays = new ArrayList<>();
        for (int k = 0; k < activity.eventDates.size(); k++) {
            // The start keeps its time of day, so every day added from it carries that same time.
            final Date eventStartDate = DateUtils.parseDate(((Event) activity.eventDates.get(k)).getDate(), AppConstants.dateTimeFormat);
            boolean recurring = false;
            if (!TextUtils.isEmpty(((Event) activity.eventDates.get(k)).getEndDate())) {
                try {
                    // Counted from the start's day at midnight: with a start at 10th 09:00 and an
                    // end of the 12th, that is 2 days, so the 10th to the 12th are marked.
                    // Any exception here leaves recurring false, and only the start day is marked.
                    long diff = DateUtils.parseDate(((Event) activity.eventDates.get(k)).getEndDate(),
                            AppConstants.dateFormat).getTime() - DateUtils.parseDate(((Event) activity.eventDates.get(k)).getDate(), AppConstants.dateFormat).getTime();
                    long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                    if (diffDays > 0) {
                        recurring = true;
                        final Calendar calendar = Calendar.getInstance();
                        calendar.setTime(eventStartDate);
                        holidayDays.add(calendar.getTime());
                        // diffDays more days are added after the start day; for example, a span of
                        // 2 adds two days after the start, three days in all.
                        for (int l = 0; l < diffDays; l++) {
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                            holidayDays.add(calendar.getTime());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With no end date, a span of zero or less, or an exception, only the start day is
            // marked.
            if (!recurring) {
                holidayDays.add(eventStartDate);
            }
        }

        // Holidays are marked last, so a put for a day already coloured present or absent replaces
        // that colour with grey.
        for (int m = 0; m < holidayDays.size(); ++m) {
            activity.markDay("holiday", holidayDays.get(m));
        }
    }

    /**
     * Each call adds the date to holidayDates and maps its DateTime to a new colour drawable, then
     * refreshes the view once per day. An unknown status still adds the date to holidayDates, but
     * sets no colour.
     */
    public final void markDay(final String status, final Date dateTime) {
        ColorDrawable red = new ColorDrawable(Color.RED);
        ColorDrawable green = new ColorDrawable(Color.GREEN);
        ColorDrawable grey = new ColorDrawable(Color.GRAY);
        holidayDates.add(dateTime);
        switch (status) {
            case "present": {
                DateTime day = CalendarHelper.convertDateToDateTime(dateTime);
                this.calendarView.getBackgroundForDateTimeMap().put(day, green);
                this.calendarView.refreshView();
                break;
            }
            case "absent": {
                DateTime day = CalendarHelper.convertDateToDateTime(dateTime);
                this.calendarView.getBackgroundForDateTimeMap().put(day, red);
                this.calendarView.refreshView();
                break;
            }
            case "holiday": {
                DateTime day = CalendarHelper.convertDateToDateTime(dateTime);
                this.calendarView.getBackgroundForDateTimeMap().put(day, grey);
                this.calendarView.refreshView();
                break;
            }
            default:
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Home finishes the activity, but the item is still passed to super, and super's result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            Log.d("", "home pressed");
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
