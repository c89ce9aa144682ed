/*
 * Walks the app's start screens against the school server that TestServer starts fresh for each
 * test. Each test builds the real activities with Robolectric, fills fields with type, and clicks
 * with click, which waits for the network calls and their callbacks. It then reads the started
 * Intent with nextStarted and feeds it to the next screen. Between screens, state travels only
 * through the Intents and the AppDataManager singleton store, so the steps must run in order:
 * school code, then login, then dashboard.
 */
package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.OtpInputDialogFragment;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Dashboard;
import com.fennevan.schoolgoa.Datatypes.SchoolCodeData;
import com.fennevan.schoolgoa.TestServer;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The start of the app: launcher, school code, login, dashboard, against the stand-in server.
 */
public class StartTest extends TestServer {

    /**
     * Reads the title TextView of each child the RecyclerView currently holds, so it sees only
     * laid-out rows, not every adapter item; a child without tv_title_dashboard throws a
     * NullPointerException.
     */
    private static List<String> tiles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title_dashboard)).getText().toString());
        }
        return titles;
    }

    @Test
    public void parentGetsFromTheLauncherToTheDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper clock past the splash delay so the splash screen's posted
        // navigation runs; without it nothing has started yet and nextStarted fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        Intent next = nextStarted(splash);
        assertEquals(SchoolCodeActivity.class.getName(), next.getComponent().getClassName());

        // Building with the received Intent keeps whatever extras the previous screen put on it.
        SchoolCodeActivity schoolCode = Robolectric.buildActivity(SchoolCodeActivity.class, next).setup().get();
        type(schoolCode, R.id.et_school_code_asc, server.schoolCode());
        click(schoolCode, R.id.tv_submit_asc);
        next = nextStarted(schoolCode);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The school name must match the server's reply to the school code, which proves that
        // reply reached the login screen.
        assertEquals("Green Valley Public School", ((TextView) login.findViewById(R.id.textView2)).getText().toString());
        type(login, R.id.et_username, "parent1");
        type(login, R.id.etPassword, "parent123");
        click(login, R.id.bLogin);
        next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen must close itself once it has opened the dashboard.
        assertTrue(login.isFinishing());
        assertTrue(AppDataManager.getInstance().isLoggedIn());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets the dashboard's load calls finish and their callbacks fill both grids before the
        // tiles are read.
        settle();
        // The parent's modules, in the server's order: notice, events, holidays on top, then the grid.
        assertEquals("[" + main.getString(R.string.notices) + ", " + main.getString(R.string.events) + ", "
                + main.getString(R.string.holidays) + "]", tiles(main.topGridRecyclerView).toString());
        // Only the first two grid positions are checked, so tiles after them may change without
        // breaking this test.
        List<String> grid = tiles(main.gridRecyclerView);
        assertEquals(main.getString(R.string.attendance), grid.get(0));
        assertEquals(main.getString(R.string.homework), grid.get(1));
        // The dashboard load stored the parent's children (parent1: 201 and 203).
        assertEquals(2, AppDataManager.getInstance().getStudents().size());
        assertEquals("201", AppDataManager.getInstance().getStudents().get(0).getStudentId());
        // A tile opens its module: the parent's attendance.
        main.gridRecyclerView.getChildAt(0).performClick();
        assertEquals(AttendanceActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void teacherLogsInThroughTheLoginScreen() {
        enterSchoolCode();
        // Built without an Intent, so it depends only on the school data that enterSchoolCode
        // stored in AppDataManager.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "teacher1");
        type(login, R.id.etPassword, "teacher123");
        click(login, R.id.bLogin);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("102", AppDataManager.getInstance().getLoginData().getUserId());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // A teacher's grid starts with attendance, and has no fees.
        assertEquals(main.getString(R.string.attendance), tiles(main.gridRecyclerView).get(0));
        // Every entry of mainDashboards is checked, not only the laid-out rows, so a fees tile
        // further down would still fail the test.
        for (Dashboard tile : main.mainDashboards) {
            assertFalse("WF_FEES".equals(tile.getUid()));
        }
    }

    @Test
    public void schoolWithOtpLogsInWithTheServersOtp() throws InterruptedException {
        enterSchoolCode();
        // The school asks for an OTP at login (the seed's school doesn't).
        Gson gson = new Gson();
        // SchoolCodeData is round-tripped through a Gson JSON tree so otp_verification can be
        // switched on without a setter; the copy replaces the stored one before the login screen
        // reads it.
        JsonObject school = gson.toJsonTree(AppDataManager.getInstance().data.getSchoolCodeData()).getAsJsonObject();
        school.addProperty("otp_verification", true);
        AppDataManager.getInstance().data.setSchoolCodeData(gson.fromJson(school, SchoolCodeData.class));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "otpuser");
        type(login, R.id.etPassword, "otp12345");
        // Threads alive before the login are recorded so that the check at the end looks only at
        // threads this login created.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        click(login, R.id.bLogin);
        OtpInputDialogFragment dialog = (OtpInputDialogFragment) login.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        // The server keeps the OTP it generated for the user, so the test can type the real code.
        String otp = server.lastOtp("otpuser");
        ViewGroup boxes = dialog.otpInput;
        // A wrong OTP (each digit moved by one) is refused: still on the login screen.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(String.valueOf((otp.charAt(i) - '0' + 1) % 10));
        }
        settle();
        // No screen started and still logged out means the wrong OTP was refused.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertFalse(AppDataManager.getInstance().isLoggedIn());
        // The right digits are typed into the same dialog, one character per box, so a second
        // attempt works after a refusal.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(otp.substring(i, i + 1));
        }
        settle();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("103", AppDataManager.getInstance().getLoginData().getUserId());

        // Closing the dialog stops its resend countdown.
        dialog.dismiss();
        settle();
        // java.util.Timer names its threads "Timer-" by default. Any such thread started during
        // this test must end within 2 s of the dismiss.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(thread) && thread.getName().startsWith("Timer-")) {
                thread.join(2000);
                assertFalse(thread.isAlive());
            }
        }
    }

    @Test
    public void unknownSchoolCodeShowsTheError() {
        SchoolCodeActivity schoolCode = Robolectric.buildActivity(SchoolCodeActivity.class).setup().get();
        type(schoolCode, R.id.et_school_code_asc, "nosuchschool");
        click(schoolCode, R.id.tv_submit_asc);
        assertEquals(null, shadowOf(schoolCode).getNextStartedActivity());
        // A refused code must leave no school data stored.
        assertEquals(null, AppDataManager.getInstance().data.getSchoolCodeData());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The expected text is the invalid_school_code string formatted with the argument 1.
        assertEquals(schoolCode.getString(R.string.invalid_school_code, 1),
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        enterSchoolCode();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "parent1");
        type(login, R.id.etPassword, "wrong");
        click(login, R.id.bLogin);
        // A refused password starts no screen, leaves the user logged out and shows the
        // wrong_username_or_password toast.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertFalse(AppDataManager.getInstance().isLoggedIn());
        assertEquals(login.getString(R.string.wrong_username_or_password), ShadowToast.getTextOfLatestToast());
    }
}
