/*
 * Tests meetings through MeetingListActivity, whose MeetingListFragment shows the coming meetings
 * from the test server. As teacher1, a meeting is scheduled through ScheduleMeetingActivity, with
 * the end set by a date picker followed by a time picker, then confirmed, saved and read back as
 * the server's last meeting. A second test empties the sections of Class 6 to reach the
 * no-sections path. As parent1, the add button is hidden and Join opens the meeting page through
 * an ACTION_VIEW intent. Each test signs in for itself, because the roles differ.
 */
package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.MeetingData;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import app.dashboard.MeetingListFragment;
import helpers.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/** Meetings: the list of coming meetings, a teacher scheduling one, a parent joining one. */
public class MeetingJobTest extends DashboardTest {

    /**
     * Returns the text of the first MeetingListFragment that has a view, or an empty string while
     * none exists, so the waits can poll it without a null check.
     */
    private static String listText(ActivityController<MeetingListActivity> list) {
        for (Fragment f : list.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MeetingListFragment && f.getView() != null) {
                return textOf(f.getView());
            }
        }
        return "";
    }

    @Test
    public void teacherSchedulesAMeetingThatJoinsTheList() throws Exception {
        dashboardAs("teacher1", "teacher123");
        ActivityController<MeetingListActivity> list = Robolectric.buildActivity(MeetingListActivity.class).setup();
        waitFor(() -> listText(list).contains("Maths doubt session"));

        list.get().findViewById(R.id.fab_add_aml).performClick();
        Intent next = nextStarted(list.get());
        // The form is built from the list's recorded intent, so it gets the extras the list
        // passes.
        ScheduleMeetingActivity form = Robolectric.buildActivity(ScheduleMeetingActivity.class, next).setup().get();
        form.urlInput.setText("https://meet.example.org/class5a");
        form.descriptionInput.setText("Revision before the test");
        // The end: tomorrow 17:30, through the date picker and then the time picker.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 1);
        form.endDateView.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        // Confirming the date opens the time picker, so the latest dialog is now the time picker.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(17, 30);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The expected end is built the same way, tomorrow at 17:30, and compared in
        // displayDateTimeFormat.
        end.set(Calendar.HOUR_OF_DAY, 17);
        end.set(Calendar.MINUTE, 30);
        assertEquals(AppConstants.displayDateTimeFormat.format(end.getTime()), form.endDateView.getText().toString());
        form.findViewById(R.id.btn_save_asm).performClick();
        // The first positive click confirms the save, and the second closes the success message
        // and with it the form.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> form.getString(R.string.saved_successfully).equals(dialogMessage()));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(form.isFinishing());

        List<MeetingData> onServer = AppDataManager.getInstance().apiService.getMeetings("0000-00-00 00:00:00").execute().body();
        // The new meeting is the last one the server returns, and its topic holds the description
        // typed into the form.
        MeetingData created = onServer.get(onServer.size() - 1);
        assertEquals("Revision before the test", created.getTopic());
        assertEquals(form.endDateView.getText().toString(), created.getFormattedEndTime());
        // The start the form filled in by default must reach the server unchanged; both sides are
        // compared in displayDateTimeFormat.
        assertEquals(form.startDateView.getText().toString(),
                DateUtils.formatDate(created.getStartDateTime(), AppConstants.displayDateTimeFormat));

        // The resumed list must reload to show the new meeting.
        list.pause().resume();
        waitFor(() -> listText(list).contains("Revision before the test"));
    }

    @Test
    public void aClassWithoutSectionsIsScheduledForTheWholeClass() throws Exception {
        dashboardAs("teacher1", "teacher123");
        // Class 6 has no sections yet.
        AppDataManager.getInstance().getClassesSchoolData().get("2").getSection().clear();
        // The form is built after the sections are cleared, so it reads the emptied class data.
        ScheduleMeetingActivity form = Robolectric.buildActivity(ScheduleMeetingActivity.class).setup().get();
        settle();
        // Index 1 of the class spinner is Class 6. Selecting it brings up no_sections_for_class,
        // and the meeting is then saved without a section.
        form.classSpinner.setSelection(1);
        settle();
        assertEquals(form.getString(R.string.no_sections_for_class), dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        form.urlInput.setText("https://meet.example.org/class6");
        form.descriptionInput.setText("Class 6 parents meeting");
        form.findViewById(R.id.btn_save_asm).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> form.getString(R.string.saved_successfully).equals(dialogMessage()));

        List<MeetingData> onServer = AppDataManager.getInstance().apiService.getMeetings("0000-00-00 00:00:00").execute().body();
        assertEquals("Class 6 parents meeting", onServer.get(onServer.size() - 1).getTopic());
    }

    @Test
    public void parentJoinsTheChildsComingMeeting() {
        dashboardAs("parent1", "parent123");
        ActivityController<MeetingListActivity> list = Robolectric.buildActivity(MeetingListActivity.class).setup();
        waitFor(() -> listText(list).contains("Maths doubt session"));
        // A parent cannot schedule meetings, so the add button is gone while the row's Join button
        // works.
        assertEquals(View.GONE, list.get().findViewById(R.id.fab_add_aml).getVisibility());
        list.get().findViewById(R.id.btn_join_rm).performClick();
        Intent join = nextStarted(list.get());
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        // The link is the test server's page for meeting 1, built from its baseUrl.
        assertEquals(server.baseUrl() + "files/meeting-1.html", join.getDataString());
    }
}
