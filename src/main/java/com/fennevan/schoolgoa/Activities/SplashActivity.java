/*
 * The launcher screen shows its layout, then after a one-second delay on the main thread opens the
 * next screen. The choice rests on the stored state: a valid login, then a stored school code,
 * then neither. Finishing the splash afterwards keeps it out of the back stack.
 */
package com.fennevan.schoolgoa.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import listeners.BaseActivity;

/**
 * The launcher. Shows the logo for a moment, then opens the screen the saved state calls for.
 */
public class SplashActivity extends BaseActivity {
    public static final long SPLASH_DELAY = 1000L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The posted run stays queued even if the user leaves during the delay, which is why
        // openNextScreen checks isFinishing first.
        new Handler(Looper.getMainLooper()).postDelayed(this::openNextScreen, SPLASH_DELAY);
    }

    /**
     * A logged-in user goes to the dashboard, a known school without a login to the login screen,
     * and a new install to the school-code screen.
     */
    public final void openNextScreen() {
        // Closed by the user before the delay ran out.
        if (isFinishing()) {
            return;
        }
        Class next;
        // The login is checked before the school code, so a stored token leads to the dashboard
        // whatever else is stored.
        if (AppDataManager.getInstance().isLoggedIn()) {
            next = MainActivity.class;
        } else if (AppDataManager.getInstance().data.getSchoolCodeData() != null) {
            next = LoginActivity.class;
        } else {
            next = SchoolCodeActivity.class;
        }
        startActivity(new Intent(this, next));
        // Finishing the splash means Back from the next screen leaves the app rather than
        // returning here.
        finish();
    }
}
