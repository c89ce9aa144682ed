package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.schoolgoa.Datatypes.Dashboard;
import com.fennevan.schoolgoa.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The parent's side: parent1 (children Arjun, Class 5 A, and Diya, Class 6 B) logged in, the
 * dashboard loaded, modules opened from its tiles with the extras the dashboard passes.
 */
public abstract class ParentJobs extends TestServer {
    protected MainActivity dashboard;

    /** Logs in as parent1 and lets the dashboard load the classes, children and subjects. */
    protected MainActivity parentDashboard() {
        loginAs("parent1", "parent123");
        dashboard = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return dashboard;
    }

    /** Opens a module from its dashboard tile and returns the started screen, its answers in. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(String moduleKey) {
        if (dashboard == null) {
            parentDashboard();
        }
        ArrayList<Dashboard> tiles = new ArrayList<>(dashboard.secondaryDashboards);
        tiles.addAll(dashboard.mainDashboards);
        Dashboard tile = null;
        for (Dashboard d : tiles) {
            if (d.getUid().equals(moduleKey)) {
                tile = d;
            }
        }
        assertNotNull("no dashboard tile " + moduleKey, tile);
        dashboard.onDashboardSelected(tile);
        return (T) start(nextStarted(dashboard));
    }

    /** Starts the screen an intent names and lets the server answer. */
    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // The first layout selects the spinners' first entries, as on a device.
            shown(activity);
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the window out on a phone-sized screen and returns every text shown, "|"-separated. */
    protected static String shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        StringBuilder text = new StringBuilder("|");
        collect(root, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Taps the row of a list that shows the text; returns the screen it started. */
    protected static Activity tapRow(Activity activity, RecyclerView list, String text) {
        shown(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder rowText = new StringBuilder();
            collect(row, rowText);
            if (rowText.toString().contains(text)) {
                row.performClick();
                settle();
                return start(nextStarted(activity));
            }
        }
        throw new AssertionError("no row shows " + text + " in " + shown(activity));
    }

    /**
     * Lets the slides' image loader (Picasso, on its own threads) finish what the screen asked
     * for, so no half-counted load runs on into the next test.
     */
    protected static void letImagesLoad() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        settle();
    }

    /** Today moved by days, at midnight. */
    protected static Date day(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    protected static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
