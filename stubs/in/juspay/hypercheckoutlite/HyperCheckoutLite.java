// Billing stand-in for Juspay's HyperCheckoutLite (no payment provider can be reached here). The
// payment page it "opens" takes no payment: it reports an unpaid result, the user leaving the page
// without paying. Only a test's own call to setResultForTest can make the next page report another
// result (for example "charged" with an order id); nothing in the app or the run calls it.
package in.juspay.hypercheckoutlite;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class HyperCheckoutLite {

    private static final String TAG = "HyperCheckoutLite";
    private static final JuspayResponseHandler NO_REPLY = new JuspayResponseHandler() {
    };

    private static String testStatus;
    private static String testOrderId;
    /** The handler of the page that is open, or null when no page is open. */
    private static HyperPaymentsCallbackAdapter openPage;

    private HyperCheckoutLite() {
    }

    /**
     * Opens the payment page for sdkPayload. Its events reach callback on the main thread after this
     * call returns: "hide_loader" once the page shows, then "process_result" when it closes.
     */
    public static void openPaymentPage(Activity activity, JSONObject sdkPayload, HyperPaymentsCallbackAdapter callback) {
        if (activity == null || sdkPayload == null || callback == null) {
            throw new IllegalArgumentException("activity, sdkPayload and callback are required");
        }
        final String status = testStatus != null ? testStatus : "user_aborted";
        final String orderId = testOrderId;
        testStatus = null;
        testOrderId = null;
        // The payload is only logged and the activity is only checked for null; no payment screen
        // is shown over it, as the Juspay SDK would show.
        Log.d(TAG, "openPaymentPage: " + sdkPayload);
        openPage = callback;
        final HyperPaymentsCallbackAdapter page = callback;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (openPage != page) {
                    return;
                }
                page.onEvent(event("hide_loader"), NO_REPLY);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (openPage == page) {
                            closePage(status, orderId);
                        }
                    }
                });
            }
        });
    }

    /**
     * A back press while a page is open closes it with a "backpressed" result and returns true;
     * with no page open it returns false and the activity handles the press.
     */
    public static boolean onBackPressed() {
        if (openPage == null) {
            return false;
        }
        closePage("backpressed", null);
        return true;
    }

    /**
     * For tests only: the next page opened reports this status ("charged", "authorization_failed"...)
     * and order id (null for none) instead of the unpaid result.
     */
    public static void setResultForTest(String status, String orderId) {
        testStatus = status;
        testOrderId = orderId;
    }

    private static void closePage(String status, String orderId) {
        HyperPaymentsCallbackAdapter page = openPage;
        openPage = null;
        JSONObject result = event("process_result");
        try {
            JSONObject payload = new JSONObject();
            payload.put("status", status);
            result.put("payload", payload);
            if (orderId != null) {
                result.put("orderId", orderId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Log.d(TAG, "payment page closed: " + status);
        page.onEvent(result, NO_REPLY);
    }

    private static JSONObject event(String name) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", name);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return event;
    }
}
