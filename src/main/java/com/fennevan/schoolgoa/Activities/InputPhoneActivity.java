/*
 * Collects a username and a phone number and asks the API to send a one-time code for them,
 * showing a progress indicator while the request is queued. The submit view and the keyboard
 * action on the username field both go through helper listeners created with this activity, and
 * the reply goes to a ProfileCallback.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.ProfileCallback;

import listeners.BaseActivity;

import app.listeners.ClickAction;
import app.listeners.EditorActionListener;

import app.pickers.PickerContext;

import helpers.DateUtils;

public class InputPhoneActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public EditText phoneInput;
    public EditText usernameInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_phone);

        phoneInput = findViewById(R.id.et_phone_no_aip);
        usernameInput = findViewById(R.id.et_username_aip);
        usernameInput.setOnEditorActionListener(new EditorActionListener(this, 0));
        findViewById(R.id.tv_submit_aip).setOnClickListener(new ClickAction(this, 2));
    }

    /**
     * Returns false without a request when the phone field is empty, marking the field and moving
     * focus to it; the username is not checked. The emptiness test reads the raw text, while both
     * values are trimmed just before sending. true means the request was queued, not answered; the
     * reply goes to a ProfileCallback holding AppDataManager and a PickerContext with code 13.
     */
    public final boolean requestOtp() {
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            phoneInput.setError(getString(R.string.invalid_input));
            phoneInput.requestFocus();
            return false;
        }

        DateUtils.showProgress(this, getString(R.string.sending_otp));
        AppDataManager instance = AppDataManager.getInstance();
        String phoneNumber = phoneInput.getText().toString().trim();
        String username = usernameInput.getText().toString().trim();
        PickerContext pickerContext = new PickerContext(this, 13);

        instance.apiService.sendOtp(username, phoneNumber).enqueue(new ProfileCallback(instance, pickerContext, 0));
        return true;
    }
}
