/*
 * Serves as the base for parent-side tests. It signs in as parent1, keeps the dashboard, and opens
 * modules by passing a tile to onDashboardSelected and then building the activity that the
 * recorded intent names. The started screen is laid out at a fixed phone size, so list rows exist
 * and spinners make their selection, and then settled, so server answers arrive. Other helpers
 * read back the shown text, tap list rows into their next screen, let image loading finish between
 * tests, and move or read a Caldroid calendar. open calls parentDashboard itself when no dashboard
 * is held, so subclasses may skip that step.
 */
package com.fennevan.schoolgoa.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.schoolgoa.Datatypes.Dashboard;
import com.roomorama.caldroid.CalendarHelper;
import com.roomorama.caldroid.CaldroidFragment;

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
public abstract class ParentJobs extends DashboardTest {
    /**
     * Set by parentDashboard and read by tile and open; it stays null until a dashboard is loaded.
     */
    protected MainActivity dashboard;

    /** Logs in as parent1 and lets the dashboard load the classes, children and subjects. */
    protected MainActivity parentDashboard() {
        dashboard = dashboardAs("parent1", "parent123");
        return dashboard;
    }

    /** The dashboard's tile of a module. */
    protected Dashboard tile(String moduleKey) {
        // A new list holds the main tiles, then the secondary ones, so addAll leaves the
        // dashboard's own lists untouched and main tiles win on a duplicate uid.
        ArrayList<Dashboard> tiles = new ArrayList<>(dashboard.mainDashboards);
        tiles.addAll(dashboard.secondaryDashboards);
        for (Dashboard d : tiles) {
            if (d.getUid().equals(moduleKey)) {
                return d;
            }
        }
        throw new AssertionError("no dashboard tile " + moduleKey);
    }

    /** Opens a module from its dashboard tile and returns the started screen, its answers in. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(String moduleKey) {
        if (dashboard == null) {
            parentDashboard();
        }
        // Selecting the tile makes the dashboard start the module, and the recorded intent carries
        // the extras the module expects.
        dashboard.onDashboardSelected(tile(moduleKey));
        return (T) start(nextStarted(dashboard));
    }

    /** Starts the screen an intent names and lets the server answer. */
    protected static Activity start(Intent intent) {
        try {
            // The class comes from the name in the intent's component, so an intent without a
            // component throws a NullPointerException here.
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
        // Measuring and laying out at exactly 1080 by 4000 pixels gives RecyclerViews the room to
        // bind rows that later reads and clicks need.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        StringBuilder text = new StringBuilder("|");
        collect(root, text, "|", false);
        return text.toString();
    }

    /** Taps the row of a list that shows the text; returns the screen it started. */
    protected static Activity tapRow(Activity activity, RecyclerView list, String text) {
        // Laying the screen out first makes sure the list's rows exist as children before they are
        // searched.
        shown(activity);
        // Only rows attached as children are searched, so a row past the laid-out height is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder rowText = new StringBuilder();
            collect(row, rowText, "|", false);
            if (rowText.toString().contains(text)) {
                row.performClick();
                settle();
                return start(nextStarted(activity));
            }
        }
        // The failure message includes the whole screen's text, to show what was there instead.
        throw new AssertionError("no row shows " + text + " in " + shown(activity));
    }

    /**
     * Lets the slides' image loader (Picasso, on its own threads) finish what the screen asked
     * for, so no half-counted load runs on into the next test.
     */
    protected static void letImagesLoad() {
        try {
            // Picasso runs on its own threads, so a real sleep gives it time before every looper
            // is idled to deliver the results.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        settle();
    }

    /** Moves a calendar page by page to the month of the date; each move reloads the screen. */
    protected static void showMonthOf(CaldroidFragment calendar, Date date) {
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        // Months are counted as year * 12 + month. Calendar's months start at 0, and the loop
        // compares them against Caldroid's getMonth with +1, so Calendar.MONTH 2 in year Y becomes
        // Y * 12 + 3, which matches Caldroid's month 3 of year Y.
        int wanted = target.get(Calendar.YEAR) * 12 + target.get(Calendar.MONTH) + 1;
        // Each step moves one month toward the target and settles, so the screen reloads once per
        // month crossed.
        while (calendar.getYear() * 12 + calendar.getMonth() != wanted) {
            if (calendar.getYear() * 12 + calendar.getMonth() < wanted) {
                calendar.nextMonth();
            } else {
                calendar.prevMonth();
            }
            settle();
        }
    }

    /** The colour a calendar marks the date with, 0 for none. */
    protected static int colourOn(CaldroidFragment calendar, Date date) {
        Drawable mark = calendar.getBackgroundForDateTimeMap().get(CalendarHelper.convertDateToDateTime(date));
        // A date with no mark gives 0; a mark that is not a ColorDrawable fails the cast.
        return mark == null ? 0 : ((ColorDrawable) mark).getColor();
    }

    /** Today moved by days, at midnight. */
    protected static Date day(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The time fields are zeroed before the add, so day(0) is today at 00:00:00.000 and
        // day(-1) is midnight yesterday; adding past a month's end rolls into the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    protected static String format(Date date, String pattern) {
        // The English locale fixes month and day names regardless of the machine's default locale.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
