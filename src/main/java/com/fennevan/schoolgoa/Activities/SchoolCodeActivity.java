/*
 * Asks for a school code and looks up the school it belongs to. submitSchoolCode, reached from the
 * submit button or the editor action, starts the lookup with a FileCallback that carries the code;
 * loginAutomatically is a static follow-up that turns off the stored auto-login flag and then
 * checks a saved token for that code.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import listeners.BaseActivity;
import helpers.DateUtils;
import app.listeners.ClickAction;
import app.listeners.EditorActionListener;
import callbacks.FileCallback;

import com.fennevan.schoolgoa.Utils.ScreenCallback;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppDataManager;

public class SchoolCodeActivity extends BaseActivity {
    public EditText schoolCodeInput;

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_code);

        schoolCodeInput = findViewById(R.id.et_school_code_asc);
        // The keyboard action goes through EditorActionListener with code 2, so the code can be
        // sent without tapping submit.
        schoolCodeInput.setOnEditorActionListener(new EditorActionListener(this, 2));

        findViewById(R.id.tv_submit_asc).setOnClickListener(new ClickAction(this, 5));
    }

    /**
     * Returns true only when the request has started. Empty input flags the field instead. The
     * emptiness check and the code sent both use the trimmed text.
     */
    public final boolean submitSchoolCode() {
        if (TextUtils.isEmpty(schoolCodeInput.getText().toString().trim())) {
            schoolCodeInput.setError(getString(R.string.invalid_input));
            schoolCodeInput.requestFocus();
        } else {
            DateUtils.showProgress(this, getString(R.string.fetching_school_details));

            String code = schoolCodeInput.getText().toString().trim();
            // The trimmed code is passed both to the lookup and to the FileCallback with code 14,
            // so the reply can be tied to the code that was sent.
            AppDataManager.getInstance().lookUpSchoolCode(code, new FileCallback(this, code, 14, false));
            return true;
        }

        return false;
    }

    /**
     * The auto-login flag is cleared and saved before the token check, so the stored setting is
     * already off whatever the check returns. savedDataPresent only picks the progress message:
     * true shows the "trying to login automatically" text, false the other one.
     */
    public static void loginAutomatically(SchoolCodeActivity activity, String code, boolean savedDataPresent) {
        AppDataManager.getInstance().data.setAutoLogin(false);
        AppDataManager.getInstance().saveData();

        DateUtils.showProgress(activity, activity.getString(savedDataPresent ? R.string.trying_to_login_automatically : R.string.logging_you_automatically));
        // ScreenCallback gets the activity and the code, with code 6, and handles the outcome of
        // the token check.
        AppDataManager.getInstance().verifySavedToken(new ScreenCallback(activity, code, 6), code);
    }
}
