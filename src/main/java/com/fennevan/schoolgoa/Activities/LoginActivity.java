/*
 * Shows a username and password login for the school stored in AppDataManager and sends it through
 * one of two API calls, chosen by the school's OTP setting. On start it reads stored credentials
 * from DatabaseHandler. When a username is found, it fills both fields and clicks the login
 * button, so a request can start before onCreate ends. The terms text is turned into a link, and
 * the forgot-password view is hidden at the end of onCreate; its click routes to
 * InputPhoneActivity.
 */
package com.fennevan.schoolgoa.Activities;

import app.callbacks.CallbackHub;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.callbacks2.MultiCallback;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.UsernamePassword;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.DatabaseHandler;

import listeners.BaseActivity;

import java.util.regex.Pattern;

import helpers.DateUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public    Button                   loginButton;
    public    EditText                 usernameInput;
    public    EditText                 passwordInput;
    public    TextView                 termsView;

    public UsernamePassword userNamePassword;
    /**
     * One callback instance is shared by every password-only login attempt from this screen.
     */
    public final MultiCallback loginCallback = new MultiCallback(this, 13);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_login);

        loginButton        = findViewById(R.id.bLogin);
        usernameInput = findViewById(R.id.et_username);
        passwordInput = findViewById(R.id.etPassword);
        termsView = findViewById(R.id.tv_terms_fragment_login);

        loginButton.setOnClickListener(this);

        ((TextView)findViewById(R.id.textView2)).setText(AppDataManager.getInstance().data.getSchoolCodeData().getName());

        findViewById(R.id.tv_forgot_pswd_fragment_login).setOnClickListener(this);

        Log.d("ASDF", "onCreate");
        DatabaseHandler databaseHandler = new DatabaseHandler(this, "school.db", null, 1, 0);

        // Any exception from reading or applying the stored credentials is only logged, leaving
        // the form for manual entry.
        try {
            userNamePassword = databaseHandler.getStoredCredentials();

            if (userNamePassword.getUsername() != null) {
                usernameInput.setText(userNamePassword.getUsername());
                passwordInput.setText(userNamePassword.getPassword());
                // performClick runs onClick synchronously, so the same checks and login path as a
                // manual tap run here, before the terms link is set up.
                loginButton.performClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        termsView.setMovementMethod(LinkMovementMethod.getInstance());
        // The localized terms text is compiled as a regular expression, so any metacharacters in
        // it act as regex syntax; Linkify appends each match to the given prefix to build the
        // link.
        Pattern pattern = Pattern.compile(getString(R.string.terms_and_conditions));
        String url;
        url = "http://www.school-portal.example/privacy-policy?k=";
        Linkify.addLinks(termsView, pattern, url);

        findViewById(R.id.tv_forgot_pswd_fragment_login).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The fields are checked in order, so only the first empty one gets an error. length
        // counts raw characters, so a value of spaces passes.
        if(v.equals(loginButton)){
            if(usernameInput.length() == 0){
                usernameInput.setError("Field cannot be blank");
                return;
            }else if(passwordInput.length() == 0){
                passwordInput.setError("Field cannot be blank");
                return;
            }

            // Schools with OTP verification use performLogin; otherwise loginWithPassword is
            // called with loginCallback.
            if (AppDataManager.getInstance().data.getSchoolCodeData().isOtpVerificationRequired()) {
                performLogin();
            } else {
                DateUtils.showProgress(this, null);
                AppDataManager.getInstance().apiService.loginWithPassword(this.usernameInput.getText().toString().trim(),
                    this.passwordInput.getText().toString().trim()).enqueue(this.loginCallback);
            }
        } else if (v.getId() == R.id.tv_forgot_pswd_fragment_login) {
            startActivity(new Intent(this, InputPhoneActivity.class));
        }
    }

    /**
     * Closes a visible fragment tagged dialog, cast to DialogFragment. It then shows progress and
     * sends the trimmed credentials to the login call used for schools with OTP verification, with
     * a CallbackHub using code 16.
     */
    public final void performLogin() {
        // Dismiss DialogFragment
        Fragment fragment;

        if ((fragment = getSupportFragmentManager().findFragmentByTag("dialog")) != null &&
            fragment.isVisible()) {
            ((DialogFragment) fragment).dismiss();
        }

        DateUtils.showProgress(this, null);
        AppDataManager.getInstance().apiService.login(this.usernameInput.getText().toString().trim(),
            this.passwordInput.getText().toString().trim()).enqueue(new CallbackHub(this, 16));
    }
}
