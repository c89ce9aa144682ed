/*
 * Base class for the app's Robolectric tests. Before each test it starts a new SchoolServer,
 * points ApiConfig.baseUrl at it, and resets the process-wide AppDataManager and FileProvider's
 * root cache. After each test it waits for pending calls, then stops the server. The static
 * helpers drive screens (type, click, nextStarted) and run the main looper together with OkHttp's
 * dispatcher until both are idle. enterSchoolCode and loginAs reach the logged-in state the way
 * the real screens do.
 */
package com.fennevan.schoolgoa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.LoginActivity;
import com.fennevan.schoolgoa.Activities.SchoolCodeActivity;
import com.fennevan.schoolgoa.Datatypes.Login;
import com.fennevan.schoolgoa.Utils.ApiConfig;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.AppDataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import schoolserver.SchoolServer;

/**
 * Base of the app's Robolectric tests: each test gets a fresh stand-in school server (its seed
 * store), ApiConfig.baseUrl pointed at it and an empty AppDataManager store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestServer {
    /**
     * Replaced in every startServer; subclasses read its school code, OTPs and stored tokens.
     */
    protected SchoolServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        server = SchoolServer.start();
        // Set before any screen is built, so every API client the test creates points at this
        // test's server.
        ApiConfig.baseUrl = server.baseUrl();
        // The manager outlives a test (static); MyApplication.onCreate has loaded the last test's store.
        AppDataManager manager = AppDataManager.getInstance();
        // The store is replaced and the two maps cleared before init runs, so init starts from
        // empty data rather than the previous test's data.
        manager.data = new AppDataStore();
        manager.noticeMonthMap.clear();
        manager.replyCounts.clear();
        manager.init(RuntimeEnvironment.getApplication());
        // FileProvider keeps the roots it read in a static cache, but every test has its own data
        // folder: without this a file opened in an earlier test's folder breaks later ones.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        // Settling first lets calls still in flight finish against the server before it stops.
        settle();
        server.stop();
    }

    /**
     * Lets the calls in flight finish and runs what they posted to the main looper (Retrofit
     * answers on OkHttp's threads and posts the callback), until nothing is left.
     */
    public static void settle() {
        // A condition that is always true makes waitFor return at the first moment the looper and
        // the dispatcher are both idle.
        waitFor(() -> true);
    }

    /**
     * Runs the main looper until no call is in flight and the condition holds; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds from now is the deadline, after which the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper runs, then the calls are checked, then the looper runs again and the
            // calls are checked again. A callback run on the looper can start a new call, and a
            // call that finishes posts a callback, so one check of each could return while work is
            // still pending.
            shadowOf(Looper.getMainLooper()).idle();
            if (idleCalls()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (idleCalls() && condition.getAsBoolean()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the server's answer");
            }
            try {
                // The short sleep gives OkHttp's threads time to finish calls before the next
                // round.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean idleCalls() {
        // With no Retrofit builder yet, no API call can be running.
        if (ApiConfig.retrofitBuilder == null) {
            return true;
        }
        // Builds a Retrofit from the shared builder only to reach the OkHttpClient behind it. The
        // cast assumes that callFactory is an OkHttpClient. Queued calls count too, so calls
        // waiting for a free thread still hold up settle.
        Dispatcher dispatcher = ((OkHttpClient) ApiConfig.retrofitBuilder.build().callFactory()).dispatcher();
        return dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0;
    }

    /**
     * Appends the text of each visible TextView under view, each followed by separator. Empty ones
     * are left out, or show their hint in brackets if hints is set.
     */
    public static void collect(View view, StringBuilder text, String separator, boolean hints) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Shown text is preferred over the hint. For example, an empty field with the hint
            // "Username" adds "[Username]" plus the separator only when hints is true.
            if (shown.length() > 0) {
                text.append(shown).append(separator);
            } else if (hints && hint != null && hint.length() > 0) {
                text.append('[').append(hint).append(']').append(separator);
            }
        }
        // Depth first, in child order, so the lines follow the view tree's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, separator, hints);
            }
        }
    }

    /** Types into a view of the activity by id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view of the activity by id and waits for what it starts. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Settling after the click means that calls started by the click, and the screens they
        // open, are done before the caller looks.
        settle();
    }

    /** The screen the activity started last (and takes it off the list), or fails. */
    public static Intent nextStarted(Activity activity) {
        // Robolectric removes the Intent it returns, so a second call sees the next started
        // screen, or fails.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next;
    }

    /** Enters the server's school code on the real school-code screen; returns the screen it opened. */
    public Intent enterSchoolCode() {
        // Runs the real school-code screen so that AppDataManager stores the school reply the way
        // the app does.
        SchoolCodeActivity activity = Robolectric.buildActivity(SchoolCodeActivity.class).setup().get();
        type(activity, R.id.et_school_code_asc, server.schoolCode());
        click(activity, R.id.tv_submit_asc);
        Intent next = nextStarted(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Knows the school and saves the server's Login reply for the user, as a successful login
     * does (parent1/parent123, teacher1/teacher123, principal/principal123...).
     */
    public Login loginAs(String username, String password) {
        // The login call runs synchronously on the test thread through AppDataManager's
        // apiService. No login screen is used, and saveLogin stores the reply.
        enterSchoolCode();
        try {
            Login login = AppDataManager.getInstance().apiService.loginWithPassword(username, password).execute().body();
            assertNotNull("login refused: " + username, login.getToken());
            AppDataManager.getInstance().saveLogin(login);
            return login;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
