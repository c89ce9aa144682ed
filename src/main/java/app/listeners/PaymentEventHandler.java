/*
 * Receives payment SDK events as JSON, logs them, and dispatches on the "event" string to the
 * owning PaymentActivity. Depending on the event, it hides the loader, passes the result to
 * handlePaymentResult, or cancels on abort or back press. Any exception hides the progress dialog
 * and exits with an error message.
 */
package app.listeners;

import android.util.Log;

import com.fennevan.schoolgoa.Activities.PaymentActivity;

import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONObject;

public final class PaymentEventHandler extends HyperPaymentsCallbackAdapter {

    public final PaymentActivity activity;

    public PaymentEventHandler(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(JSONObject data, JuspayResponseHandler cb) {
        try {
            // getString throws if the key is absent, which sends control to the catch block.
            String event = data.getString("event");
            Log.d("PaymentActivity", "Payment event: " + event);
            Log.d("PaymentActivity", "Payment event data: " + data.toString());

            switch (event) {
                case "hide_loader":
                    activity.progressDialog.hide();
                    break;

                case "process_result":
                    PaymentActivity.handlePaymentResult(activity, data);
                    break;

                // An abort and a back press both end in the same cancellation.
                case "user_aborted":
                case "backpressed":
                    activity.cancelPayment();
                    break;

                default:
                    Log.d("PaymentActivity", "Unhandled payment event: " + event);
                    break;
            }

        } catch (Exception e) {
            // The progress dialog is hidden first so it does not stay open over the error.
            Log.e("PaymentActivity", "Error handling payment event", e);
            activity.progressDialog.hide();
            activity.showErrorAndExit("Payment processing error occurred.");
        }
    }
}
