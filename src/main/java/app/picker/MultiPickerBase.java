/*
 * Holds the activity and request code for a picker, and reloads the debug flag from private
 * preferences on every construction.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public abstract class MultiPickerBase {

    public final Activity activity;
    public final int requestCode;
    public static boolean debugEnabled;
    public int selectionLimit = 100;

    public MultiPickerBase(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        SharedPreferences preferences = activity.getSharedPreferences("com.kbeanie.multipicker.preferences", Context.MODE_PRIVATE);
        // The field is static, so the most recent construction sets the flag for all instances.
        debugEnabled = preferences.getBoolean("key_debug", false);
    }
}
