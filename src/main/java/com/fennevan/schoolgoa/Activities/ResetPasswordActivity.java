/*
 * Lets a user set a new password after entering it twice. Tapping submit or the editor action on
 * the confirm field both go through listeners with codes, and validateAndReset checks the two
 * fields and sends the reset for the user id taken from the intent. The request's reply goes
 * through an ApiCallback wrapping a MultiCallback with code 15.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import listeners.BaseActivity;
import app.callbacks2.MultiCallback;
import helpers.DateUtils;
import app.listeners.ClickAction;
import app.listeners.EditorActionListener;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.ApiCallback;

public class ResetPasswordActivity extends BaseActivity {

    public String userId;
    public EditText etNewPassword;
    public EditText etConfirmPassword;

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        etNewPassword = findViewById(R.id.et_new_pass_arp);
        etConfirmPassword = findViewById(R.id.et_new_pass_confirm_arp);
        // The keyboard action on the confirm field is handled by EditorActionListener with code 1,
        // so it can submit without tapping the button.
        etConfirmPassword.setOnEditorActionListener(new EditorActionListener(this, 1));

        findViewById(R.id.tv_submit_arp).setOnClickListener(new ClickAction(this, 4));
        // The user id comes from the intent and is sent with the new password; it is null if the
        // intent has no such extra.
        userId = getIntent().getStringExtra("KEY_USER_ID");
    }

    /**
     * Returns true only once the reset request is sent. On empty fields or a mismatch it flags the
     * offending field, focuses it and returns false. The emptiness checks, the comparison and the
     * sent password all use trimmed text.
     */
    public final boolean validateAndReset() {
        if (TextUtils.isEmpty(etNewPassword.getText().toString().trim())) {
            etNewPassword.setError(getString(R.string.invalid_input));
            etNewPassword.requestFocus();
        } else if (TextUtils.isEmpty(etConfirmPassword.getText().toString().trim())) {
            etConfirmPassword.setError(getString(R.string.invalid_input));
            etConfirmPassword.requestFocus();
        } else if (etConfirmPassword.getText().toString().trim().equals(etNewPassword.getText().toString().trim())) {
            DateUtils.showProgress(this, getString(R.string.resetting_password));
            AppDataManager appDataManager = AppDataManager.getInstance();
            String newPassword = etNewPassword.getText().toString().trim();
            String id = this.userId;
            MultiCallback callback = new MultiCallback(this, 15);
            appDataManager.apiService.resetPassword(newPassword, id)
                    .enqueue(new ApiCallback(appDataManager, callback, 10));
            return true;
        } else {
            etConfirmPassword.setError(getString(R.string.password_mismatch));
            etConfirmPassword.requestFocus();
        }

        return false;
    }
}
