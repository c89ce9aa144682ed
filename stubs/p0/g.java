package p0;

import android.util.Log;

/**
 * Stand-in for the database's shrunk log wrapper: h(message, args) logs at debug level.
 */
public class g {
    public String tag = "RepoOperation";

    public void h(String message, Object args) {
        Log.d(tag, message);
    }
}
