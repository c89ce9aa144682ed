/*
 * Drives the attendance screen end to end against the test server as a signed-in teacher: it waits
 * for the teacher's classes, loads the list, marks one student absent, saves, and then reads the
 * server's attendance back to confirm what was stored. Marking the same class again afterwards
 * checks that a saved record comes back locked.
 */
package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Attendance;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.List;

/** A teacher marks today's attendance of a class section and saves it to the server. */
public class AttendanceTeacherJobTest extends DashboardTest {

    @Before
    public void signIn() {
        // Runs before each test, so the store already holds the teacher's classes when the screen
        // opens.
        dashboardAs("teacher1", "teacher123");
    }

    @Test
    public void teacherMarksAStudentAbsentAndSaves() throws Exception {
        AttendanceTeacherActivity screen = Robolectric.buildActivity(AttendanceTeacherActivity.class).setup().get();
        // Classes arrive asynchronously, so the spinner is checked only after the store has them.
        waitFor(() -> !AppDataManager.getInstance().getStudentTeachers().isEmpty());
        assertEquals("Class 5", screen.classSpinner.getSelectedItem());

        screen.findViewById(R.id.btn_mark_attendance).performClick();
        waitFor(() -> textOf(screen.attendanceList).contains("Lea Fernandes"));
        assertTrue(screen.saveButton.isEnabled());
        RecyclerView list = screen.attendanceList;
        View leaRow = null;
        // The loop keeps the last matching row; if none is laid out, the click below fails with
        // NullPointerException.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains("Lea Fernandes")) {
                leaRow = list.getChildAt(i);
            }
        }
        leaRow.findViewById(R.id.rb_absent).performClick();
        screen.saveButton.performClick();
        // The text turns to synced only after the server answered success, so waiting on it waits
        // for the whole reply path.
        waitFor(() -> "synced".equals(screen.saveButton.getText().toString()));
        assertFalse(screen.saveButton.isEnabled());

        Calendar today = Calendar.getInstance();
        // Server dates are matched by prefix with today in AppConstants.dateFormat, so any time
        // part after the date is ignored.
        String date = AppConstants.dateFormat.format(today.getTime());
        // The month goes out one-based, since Calendar.MONTH counts from zero.
        List<Attendance> lea = AppDataManager.getInstance().apiService.fetchAttendance(AppDataManager.getInstance().getLoginData().getToken(),
                "" + (today.get(Calendar.MONTH) + 1), "" + today.get(Calendar.YEAR), "202").execute().body();
        List<Attendance> arjun = AppDataManager.getInstance().apiService.fetchAttendance(AppDataManager.getInstance().getLoginData().getToken(),
                "" + (today.get(Calendar.MONTH) + 1), "" + today.get(Calendar.YEAR), "201").execute().body();
        // The student clicked absent reads "0" and the untouched one "1".
        assertEquals("0", statusOn(lea, date));
        assertEquals("1", statusOn(arjun, date));

        // Marking the same class and day again shows the saved record, read-only.
        screen.findViewById(R.id.btn_mark_attendance).performClick();
        assertFalse(screen.saveButton.isEnabled());
        assertEquals("synced", screen.saveButton.getText().toString());
    }

    private static String statusOn(List<Attendance> records, String date) {
        for (Attendance a : records) {
            if (a.getAttendanceDate().startsWith(date)) {
                return a.getAttendanceStatus();
            }
        }
        // No record for the date gives null, which fails the assertEquals that called this.
        return null;
    }
}
