/*
 * Stand-in for the database's shrunk log wrapper: h(message, args) logs at debug level, v(message) warns.
 */
package p0;

import android.util.Log;

public class g {
    public String tag = "RepoOperation";

    public void h(String message, Object args) {
        Log.d(tag, message);
    }

    public void v(String message) {
        Log.w(tag, message);
    }
}
