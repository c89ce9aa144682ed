/*
 * Starts a fee payment for the FeeData passed in the intent and reacts to the checkout result.
 * onCreate validates the fee, converts its amount to hundredths, builds a CreatePaymentRequest and
 * sends it through the API with the login token, while a blocking progress dialog is shown.
 * handlePaymentResult, a static entry point, reads the checkout response and routes to
 * cancelPayment, a delayed follow-up step or showErrorAndExit. A back press that the checkout
 * library does not consume also ends in cancelPayment, and the cancelHandled flag makes the cancel
 * path run at most once per activity.
 */
package com.fennevan.schoolgoa.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.callbacks.CallbackHub;
import listeners.BaseActivity;
import app.listeners.DelayedRunnable;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.CreatePaymentRequest;
import com.fennevan.schoolgoa.Datatypes.FeeData;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import in.juspay.hypercheckoutlite.HyperCheckoutLite;

import org.json.JSONObject;

import java.util.Locale;

public class PaymentActivity extends BaseActivity {
    public FeeData feeData;
    public ProgressDialog progressDialog;
    public boolean cancelHandled = false; // Prevent duplicate cancel handling

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        
        // Get fee data from intent
        feeData = (FeeData) getIntent().getSerializableExtra("fee_data");
        // Without fee data there is nothing to pay, so the screen closes before the dialog or
        // request is created.
        if (feeData == null) {
            Toast.makeText(this, "Payment data not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Setup progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing payment...");
        // The dialog cannot be dismissed by the user; it stays until onDestroy cancels it or the
        // error path hides it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Initialize payment process
        feeData.setPaymentStatus("progress");
        String feeId = feeData.getFeeId();
        String amount = feeData.getTotalAmount();
        String formattedAmount;
        try {
            // The amount is sent in hundredths with two decimals, e.g. "150.5" gives 15050.0 and
            // then "15050.00"; Locale.US keeps the decimal separator a dot whatever the device
            // locale.
            formattedAmount = String.format(Locale.US, "%.2f", Double.parseDouble(amount) * 100);
        } catch (NumberFormatException e) {
            // Nothing is charged for an amount that is not a number
            Log.w("PaymentActivity", "Invalid amount format: " + amount);
            progressDialog.hide();
            showErrorAndExit("Invalid fee amount.");
            return;
        }
        // The customer id joins user id and school id with an underscore, e.g. user "42" at school
        // "7" gives "42_7".
        String customerId = AppDataManager.getInstance().getLoginData().getUserId()+"_"+AppDataManager.getInstance().getLoginData().getSchoolId();
        String studentId = feeData.getStudentId();

        CreatePaymentRequest request = new CreatePaymentRequest(feeId, formattedAmount, customerId, studentId);
        Log.d("PaymentActivity", "Creating payment request with ID: " + request.getRequestId() + " for fee: " + request.getFeeId());

        // The reply is handled by CallbackHub with code 17, bound to this activity.
        AppDataManager.getInstance().apiService.createPayment(request, AppDataManager.getInstance().getLoginData().getToken())
                .enqueue(new CallbackHub(this, 17));
    }

    public static void handlePaymentResult(PaymentActivity activity, JSONObject response) {
        try {
            JSONObject payload = response.optJSONObject("payload");
            // A missing payload gives an empty status, which matches neither cancel value and
            // falls through to the order id check.
            String status = (payload != null) ? payload.optString("status") : "";

            Log.d("PaymentActivity", "Payment result status: " + status);
            Log.d("PaymentActivity", "Full payment result: " + response.toString());


            // ✅ Handle cancelled/backpressed
            if ("backpressed".equals(status) || "user_aborted".equals(status)) {
                activity.cancelPayment();
                return;
            }

            String orderId = response.optString("orderId");
            // With an order id the follow-up DelayedRunnable with code 2 runs after 1.5 s;
            // otherwise the result counts as an error.
            if (orderId != null && !orderId.isEmpty()) {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(activity, 2), 1500);
            } else {
                activity.showErrorAndExit("Payment completed but order ID not found.");
            }
        } catch (Exception e) {
            Log.e("PaymentActivity", "Error handling payment result", e);
            activity.showErrorAndExit("Error processing payment result.");
        }
    }


    public final void cancelPayment() {
        // The flag is set before any other work, so a second call, from the back press or the
        // result, does nothing.
        if (!cancelHandled) {
            cancelHandled = true;
            feeData.setPaymentStatus("cancelled");
            Log.d("PaymentActivity", "Payment cancelled by user");
            Toast.makeText(this, "Payment cancelled", Toast.LENGTH_SHORT).show();
            // The toast is shown first and the DelayedRunnable with code 0 runs 1.5 s later,
            // giving the user time to read it.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 0), 1500);
        }
    }

    public final void showErrorAndExit(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // A long toast, then the DelayedRunnable with code 1 after 3 s; unlike cancelPayment this
        // has no once-only guard.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 1), 3000);
    }

    @Override
    public final void onBackPressed() {
        // Let HyperSDK handle back press first, then handle our cancellation
        boolean handled = HyperCheckoutLite.onBackPressed();
        // The checkout library gets the back press first; only when it reports the press unhandled
        // does this screen cancel.
        if (!handled) {
            cancelPayment();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the early finish in onCreate, where the dialog is never created.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
