/*
 * Robolectric tests of the parent's study screens: attendance, homework, assignments, syllabus,
 * exam routine, results and time table, each opened through a dashboard tile key with open. The
 * tests read screens through shown, a string of texts between "|" marks, and date the test data
 * with day(n), n days from today, so the checks hold on any run date. Some tests seed
 * AppDataManager after parentDashboard and before the screen opens, to show how cached or extra
 * data is treated. assertTextsSpanTheRows checks the layout of list rows whose icons are hidden.
 */
package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CallbackHub;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Assignment;
import com.fennevan.schoolgoa.Datatypes.Event;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Datatypes.Result;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Response;

/**
 * Attendance, homework, assignments, syllabus, exam routine, results and time table, as a parent
 * opens them from the dashboard.
 */
public class ParentStudyJobsTest extends ParentJobs {

    @Test
    public void attendanceCalendarMarksTheSelectedChildsDays() {
        // The calendar opens on the first child, Arjun.
        AttendanceActivity attendance = open("WF_ATTENDANCE");
        // The screen loads one month at a time: each day is asserted on in its own month.
        showMonthOf(attendance.calendarView, day(-2));

        // Arjun: absent (status "0") the day before yesterday, present the day before that.
        assertEquals(Color.RED, colourOn(attendance.calendarView, day(-2)));
        // day(-3) may lie in an earlier month than day(-2), so the calendar is moved before its
        // colour is read.
        showMonthOf(attendance.calendarView, day(-3));
        assertEquals(Color.GREEN, colourOn(attendance.calendarView, day(-3)));

        // Diya, picked in the spinner: no record three days ago, present the day before yesterday.
        attendance.studentSpinner.setSelection(1);
        settle();
        // 0 means the day carries no colour: Diya has no record three days ago.
        assertEquals(0, colourOn(attendance.calendarView, day(-3)));
        showMonthOf(attendance.calendarView, day(-2));
        assertEquals(Color.GREEN, colourOn(attendance.calendarView, day(-2)));
    }

    @Test
    public void attendanceCalendarGreysEachDayOfAHolidayStartingInTheMorning() {
        parentDashboard();
        // A holiday that starts at 09:00 on the 20th and ends on the 22nd, with no time on the end
        // date.
        AppDataManager.getInstance().getHolidays().add(new Gson().fromJson("{\"id\":\"91\",\"name\":\"Exam break\",\"date\":\"2026-12-20 09:00:00\",\"end_date\":\"2026-12-22\",\"status\":\"1\",\"updated_date\":\"2026-06-01 10:00:00\",\"classes_id\":\"0\",\"section_id\":\"0\"}", Event.class));
        AttendanceActivity attendance = open("WF_ATTENDANCE");
        Calendar last = Calendar.getInstance();
        last.set(2026, Calendar.DECEMBER, 22);
        showMonthOf(attendance.calendarView, last.getTime());
        // The last day is grey too, so the morning start does not cut the 22nd off the range.
        assertEquals(Color.GRAY, colourOn(attendance.calendarView, last.getTime()));
    }

    @Test
    public void homeworkListShowsTheChildsRecentHomeworkAndOpensIt() {
        // As the dashboard opens it: the first child's recent homework, without tapping "show".
        HomeworkActivity homework = open("WF_HOMEWORK");
        // Opened from the dashboard, the list already holds the first child's recent homework.
        String screen = shown(homework);
        assertTrue(screen, screen.contains("|English|"));
        assertTrue(screen, screen.contains("|Hindi|"));
        // Forty days old, and Diya's class: outside the list.
        assertFalse(screen, screen.contains("|Mathematics|"));
        assertFalse(screen, screen.contains("|Science|"));
        // Hindi has no file: its row reads at full width too.
        assertTextsSpanTheRows(homework.recyclerView, R.id.tv_description_homework);

        // tapRow taps the English row and returns the homework view it starts.
        HomeworkViewActivity view = (HomeworkViewActivity) tapRow(homework, homework.recyclerView, "English");
        String details = shown(view);
        // The teacher's editor sends HTML: it shows as text, without its tags.
        assertTrue(details, details.contains("|Read chapter 4 and write a summary."));
        // The due date, day(2), shows as dd/MM/yyyy, and the count below it, "Due in 2 days", is
        // taken from today.
        assertTrue(details, details.contains("|" + format(day(2), "dd/MM/yyyy") + "|"));
        assertTrue(details, details.contains("|Due in 2 days|"));
    }

    @Test
    public void homeworkRefusesAStartDateAfterTheEndDate() {
        HomeworkActivity homework = open("WF_HOMEWORK");
        // The first press of show, settled, loads the list before the start date is changed.
        homework.showHomeworkView.performClick();
        settle();
        homework.startDateView.performClick();
        // Tapping the start date opens a DatePickerDialog, the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTime(day(1));
        // Tomorrow is picked as the start while the end date is left unchanged.
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(format(day(1), "dd/MM/yyyy"), homework.startDateView.getText().toString());

        homework.showHomeworkView.performClick();
        settle();
        // The second press is refused with a toast instead of a fetch.
        assertEquals(homework.getString(R.string.start_date_cannot_be_greater_than_end_date), ShadowToast.getTextOfLatestToast());
        // The list keeps the two items from the first load.
        assertEquals(2, homework.homeworkItems.size());
    }

    @Test
    public void assignmentsOfTheChosenClassOpenWithTheirDeadline() {
        AssignmentActivity assignments = open("WF_ASSIGNMENTS");
        String screen = shown(assignments);
        assertTrue(screen, screen.contains("|Fractions worksheet|"));
        assertFalse(screen, screen.contains("|Plant project|"));
        // The reading log has no file.
        assertTrue(screen, screen.contains("|Reading log|"));
        // Reading log has no file, so this checks the text column still fills its row when the
        // file icon is hidden.
        assertTextsSpanTheRows(assignments.recyclerView, R.id.tv_assignment_title_list_row);

        AssignmentDetailActivity detail = (AssignmentDetailActivity) tapRow(assignments, assignments.recyclerView, "Fractions worksheet");
        String details = shown(detail);
        assertTrue(details, details.contains("|Class 5|"));
        // The deadline, day(5), shows as e.g. "Mar 07, 2026".
        assertTrue(details, details.contains("|" + format(day(5), "MMM dd, yyyy") + "|"));
        assertTrue(details, details.contains("Solve all questions."));

        // The other child's class, picked in the spinner.
        assignments.classSpinner.setSelection(1);
        screen = shown(assignments);
        assertTrue(screen, screen.contains("|Plant project|"));
        assertFalse(screen, screen.contains("|Fractions worksheet|"));
    }

    /** Fails unless each row's text column takes most of its row, whichever icons it hides. */
    private static void assertTextsSpanTheRows(RecyclerView list, int textId) {
        // getChildCount counts only the rows laid out, so only visible rows are checked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The text's parent is the column whose width is measured.
            View column = (View) row.findViewById(textId).getParent();
            // The column must exceed half its row: in a 1080 pixel row it must be wider than 540.
            assertTrue("row " + i + ": " + column.getWidth() + " of " + row.getWidth(), column.getWidth() > row.getWidth() / 2);
        }
    }

    @Test
    public void cachedAssignmentsShowAtOnceAndGoWhenTheServerNoLongerHasThem() {
        parentDashboard();
        ArrayList<Assignment> cached = new ArrayList<>();
        // An assignment id 99 the server does not send, put in the cache before the screen opens.
        cached.add(new Gson().fromJson("{\"id\":\"99\",\"classes_id\":\"1\",\"title\":\"Withdrawn worksheet\",\"status\":\"1\",\"file_path\":\"files/old.pdf\"}", Assignment.class));
        AppDataManager.getInstance().setAssignments(cached);
        dashboard.onDashboardSelected(tile("WF_ASSIGNMENTS"));
        ActivityController<AssignmentActivity> screen0 =
                Robolectric.buildActivity(AssignmentActivity.class, nextStarted(dashboard)).create();
        AssignmentActivity assignments = screen0.get();
        // Before the server's answer: the cached list.
        assertEquals(1, assignments.assignments.size());
        assertEquals("Withdrawn worksheet", ((Assignment) assignments.assignments.get(0)).getTitle());

        // The remaining lifecycle steps run; the server's list then replaces the cached one.
        screen0.start().postCreate(null).resume().visible();
        settle();
        String screen = shown(assignments);
        assertFalse(screen, screen.contains("|Withdrawn worksheet|"));
        assertTrue(screen, screen.contains("|Fractions worksheet|"));
    }

    @Test
    public void aKeptAssignmentDownloadIsForgottenWhenTheFileChanged() {
        parentDashboard();
        FileDownload old = new FileDownload();
        // Port 1 on the local host is used as a URL unlike the one the server now gives assignment
        // 1.
        old.setUrl("http://127.0.0.1:1/files/assignment-1-old.pdf");
        FileDownload current = new FileDownload();
        current.setUrl(server.baseUrl() + "files/assignment-2.pdf");
        // The map is keyed by assignment id; the entries are put in before the screen loads.
        AppDataManager.getInstance().getAssignmentMap().put("1", old);
        AppDataManager.getInstance().getAssignmentMap().put("2", current);

        open("WF_ASSIGNMENTS");
        // Assignment 1's kept download is dropped since its file changed, while assignment 2's
        // entry stays the same object.
        assertFalse(AppDataManager.getInstance().getAssignmentMap().containsKey("1"));
        assertEquals(current, AppDataManager.getInstance().getAssignmentMap().get("2"));
    }

    @Test
    public void assignmentsAndSyllabusFollowTheChosenNameWhenTwoClassesShareIt() {
        parentDashboard();
        // A third class named like the first: the spinners list "Class 5" once.
        AppDataManager.getInstance().getClassList().add(1, new Gson().fromJson("{\"id\":\"3\",\"name\":\"Class 5\"}", com.fennevan.schoolgoa.Datatypes.Class.class));
        AssignmentActivity assignments = open("WF_ASSIGNMENTS");
        assignments.classSpinner.setSelection(1);
        String screen = shown(assignments);
        assertTrue(screen, screen.contains("|Plant project|"));

        SyllabusActivity syllabus = open("WF_SYLLABUS");
        syllabus.classSpinner.setSelection(1);
        screen = shown(syllabus);
        assertTrue(screen, screen.contains("|Class 6 syllabus 2026-27|"));
    }

    @Test
    public void syllabusOfTheClassOpensItsDetails() {
        SyllabusActivity syllabus = open("WF_SYLLABUS");
        // tapRow taps the syllabus row with this title and returns the detail screen.
        SyllabusDetailActivity detail = (SyllabusDetailActivity) tapRow(syllabus, syllabus.syllabusList, "Class 5 syllabus 2026-27");
        String details = shown(detail);
        assertTrue(details, details.contains("|Class 5 syllabus 2026-27|Class 5|"));
        assertTrue(details, details.contains("|Full year|"));
    }

    @Test
    public void examRoutineListsTheClassRoutine() {
        ExamRoutineActivity routine = open("WF_EXAM_ROUTINE");
        String screen = shown(routine);
        assertTrue(screen, screen.contains("|Term 1 exam routine - Class 5|"));
        // The no-data text must not appear beside the routine.
        assertFalse(screen, screen.contains(routine.getString(R.string.no_data_found)));
    }

    @Test
    public void resultsShowOneTabPerExamForTheChosenChild() {
        // The results open on the first child, Arjun.
        ResultActivity results = open("WF_RESULT");
        // Arjun's result is a sheet to download.
        String screen = shown(results);
        assertTrue(screen, screen.contains("|Class 5 A|4|Term 1|"));
        assertTrue(screen, screen.contains("|Download|"));

        results.studentSpinner.setSelection(1);
        settle();
        screen = shown(results);
        assertTrue(screen, screen.contains("|Class 6 B|2|Term 1|"));
        assertTrue(screen, screen.contains("|English|B|Science|A|"));

        // An answer whose marks lack a key says the results could not be read.
        ArrayList<Result> unreadable = new Gson().fromJson("[{\"id\":\"3\",\"exam_name\":\"Term 2\",\"result_data\":\"[{\\\"subject\\\":\\\"English\\\"}]\"}]",
                new TypeToken<ArrayList<Result>>() { }.getType());
        // The answer is passed straight to CallbackHub.onResponse with no call object, as if the
        // server had sent it.
        new CallbackHub(results, 18).onResponse(null, Response.success(unreadable));
        assertEquals(results.getString(R.string.unable_to_fetch_data), dialogMessage());
    }

    @Test
    public void timeTableShowsTheChildsWeek() {
        TimeTableActivity timeTable = open("WF_TIME_TABLE");
        String screen = shown(timeTable);
        assertTrue(screen, screen.contains("|Mon|Tue|Wed|Thu|Fri|"));
        assertTrue(screen, screen.contains("|1|English|2|Mathematics|3|Hindi|"));

        // Turned, the screen is made again with its week.
        ActivityController<TimeTableActivity> turned = Robolectric.buildActivity(TimeTableActivity.class, timeTable.getIntent()).setup();
        settle();
        turned.recreate();
        settle();
        screen = shown(turned.get());
        assertTrue(screen, screen.contains("|1|English|2|Mathematics|3|Hindi|"));
    }
}
