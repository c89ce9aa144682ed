// Stand-in for Juspay's LogManager (the Juspay SDK is not served here): the SDK's analytics log, written
// to android.util.Log. Only the member a library-copy file touches.
package in.juspay.hypersdk.analytics;

import android.content.Context;
import android.util.Log;

public final class LogManager {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /** Logs one analytics line for the app of context. */
        public void b(Context context, String line) {
            Log.d("LogManager", context.getPackageName() + ": " + line);
        }
    }
}
