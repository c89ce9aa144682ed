/*
 * Stand-in for the tagged logger the library copies use (TypedHolder keeps one per tag; the
 * database provider logs failed statements through logError).
 */
package logging;

import android.util.Log;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
