/*
 * Lets the user enter a one-time code and submits it together with the username and phone number
 * passed in the intent. The screen also counts down until a new code may be requested. onCreate
 * wires the editor action and the resend and submit clicks, sets resendAvailableAt and starts a
 * Timer that runs a DelayedUiTask every 500 ms. onDestroy cancels that timer. verifyOtp marks
 * empty input as an error; otherwise it shows progress and enqueues the API request, whose result
 * goes through ApiCallback to a CallbackHub.
 */
package com.fennevan.schoolgoa.Activities;

import app.callbacks.CallbackHub;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.DelayedUiTask;
import app.listeners.EditorActionListener;
import app.listeners.VerifyOtpClickListener;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.ApiCallback;

import listeners.BaseActivity;

import java.util.Timer;

import helpers.DateUtils;

public class VerifyOtpActivity extends BaseActivity {

    public String username;
    public String phoneNo;
    public EditText etOtp;
    /**
     * Wall-clock time in milliseconds at which resending becomes available. updateResendText
     * counts down to it.
     */
    public long resendAvailableAt;
    public TextView tvResend;
    public Timer resendTimer;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);

        etOtp = findViewById(R.id.et_otp_avo);
        etOtp.setOnEditorActionListener(new EditorActionListener(this, 3));
        tvResend = findViewById(R.id.tv_resend_avo);
        tvResend.setOnClickListener(new VerifyOtpClickListener(this, 0));
        findViewById(R.id.tv_submit_avo).setOnClickListener(new VerifyOtpClickListener(this, 1));

        phoneNo = getIntent().getStringExtra("KEY_PHONE_NO");
        username = getIntent().getStringExtra("KEY_USERNAME");

        long availableAfter = 30;
        long minResendAfter = 120;
        // min(120, 30) is 30, so resending opens 30 seconds after the screen is created.
        resendAvailableAt = System.currentTimeMillis() + Math.min(minResendAfter, availableAfter) * 1000;

        updateResendText();

        resendTimer = new Timer();
        resendTimer.schedule(new DelayedUiTask(this, 0), 0, 500);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        resendTimer.cancel();
    }

    public final void updateResendText() {
        // Remaining time is rounded up to whole seconds. For example, 12.3 s left shows as 13 s,
        // and zero or less shows the plain resend text.
        double diffSeconds = (resendAvailableAt - System.currentTimeMillis()) / 1000.0f;
        if (diffSeconds > 0) {
            tvResend.setText(getString(R.string.resend_otp_in_s, Math.round(Math.ceil(diffSeconds)) + " s"));
        } else {
            tvResend.setText(getString(R.string.resend_otp));
        }
    }

    /**
     * Returns false only for empty input, which gets an error and focus. Emptiness is checked
     * before trimming, and true is returned once the request is enqueued.
     */
    public final boolean verifyOtp() {
        if (TextUtils.isEmpty(etOtp.getText().toString())) {
            etOtp.setError(getString(R.string.invalid_input));
            etOtp.requestFocus();
            return false;
        } else {
            DateUtils.showProgress(this, getString(R.string.verifying_otp));
            AppDataManager appDataManager = AppDataManager.getInstance();
            String otp = etOtp.getText().toString().trim();
            CallbackHub callbackHub = new CallbackHub(this, 20);
            appDataManager.apiService.verifyOtp(otp, username, phoneNo)
                    .enqueue(new ApiCallback(appDataManager, callbackHub, 9));
        }

        return true;
    }
}
