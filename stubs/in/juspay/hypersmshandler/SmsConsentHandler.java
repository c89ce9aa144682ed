// Stand-in for Juspay's SmsConsentHandler (the Juspay SDK is not served here). Only the member a
// library-copy file touches: a reports a failure of the SMS consent request to the tracker.
package in.juspay.hypersmshandler;

import android.util.Log;

public final class SmsConsentHandler {

    public static void a(Tracker tracker, Exception error) {
        Log.e("SmsConsentHandler", "SMS consent failed", error);
        tracker.failures.add(error);
    }
}
