/*
 * Gives every screen short calls for the support action bar, the shared progress dialog and
 * full-screen mode, with no state of its own.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import helpers.DateUtils;

/**
 * The base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    public ActionBar getActionBarCompat() {
        return getSupportActionBar();
    }

    /**
     * Closes the shared progress dialog.
     */
    public void hideLoading() {
        DateUtils.hideProgress();
    }

    /**
     * Full screen: hides the status and navigation bars until the user swipes them back.
     */
    public void hideSystemBars() {
        // The LAYOUT flags lay content out as if the bars were already gone, so it does not jump
        // when they hide or show.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
