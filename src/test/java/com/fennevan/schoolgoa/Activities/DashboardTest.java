/*
 * Base class that signs in through TestServer, opens the dashboard so its first requests fill the
 * store, and offers view and dialog lookups for the job tests. textOf and find walk the view tree
 * depth-first; the dialog helpers read Robolectric's record of the latest dialog, and
 * clickDialogButton drains the main looper and then settles so a dialog's request completes before
 * the test goes on.
 */
package com.fennevan.schoolgoa.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fennevan.schoolgoa.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/**
 * Base of the module job tests: signs in and opens the dashboard once, which loads what the
 * module screens read from the store (classes, subjects, a parent's students), as the app does.
 */
public abstract class DashboardTest extends TestServer {

    /** Signs in and returns the dashboard, its first answers in. */
    public MainActivity dashboardAs(String username, String password) {
        // loginAs runs before the activity is built, so the dashboard starts already signed in.
        loginAs(username, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** The text of the visible TextViews under view, one per line. */
    public static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text, "\n", false);
        return text.toString();
    }

    /** The first view of the type under view, or null. */
    public static <T> T find(View view, Class<T> type) {
        // Depth-first with a parent before its children, so the first match in that order wins and
        // a matching view returns at once.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The message of the dialog shown last, if it is a showing AlertDialog, else null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so a test sees null once it has closed.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
            return message == null ? null : message.toString();
        }
        return null;
    }

    /** Clicks a button (DialogInterface.BUTTON_...) of the dialog shown last and waits for what it sends. */
    public static void clickDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both the framework and the AndroidX AlertDialog are handled; any other dialog fails the
        // cast.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Idling the looper runs the work the click posted before settle waits for the network.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }
}
