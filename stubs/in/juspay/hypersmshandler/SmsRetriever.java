// Stand-in for Juspay's SmsRetriever (the Juspay SDK is not served here). Only the member a library-copy
// file touches: a records a failure of the SMS retriever.
package in.juspay.hypersmshandler;

import android.util.Log;

public final class SmsRetriever {

    public Exception lastFailure;

    public static void a(SmsRetriever retriever, Exception error) {
        Log.e("SmsRetriever", "SMS retriever failed", error);
        retriever.lastFailure = error;
    }
}
