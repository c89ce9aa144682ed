/*
 * Stand-in for the transport runtime's debug log.
 */
package logging;

import android.util.Log;

public final class TransportLog {
    public static void debug(Object arg, String tag, String format) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }
}
