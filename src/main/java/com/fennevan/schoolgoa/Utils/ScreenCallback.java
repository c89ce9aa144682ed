/*
 * One class serves two jobs chosen by kind. onSuccess and onError answer the saved-token check and
 * treat screen as an Activity. onDownloaded and onDownloadFailed answer a file download and treat
 * screen as a Fragment. Each method casts screen without checking, so a call that does not match
 * the kind throws ClassCastException.
 */
package com.fennevan.schoolgoa.Utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.MainActivity;

import helpers.DateUtils;

/**
 * The app's callback that reports to a screen. Kind 6 answers the saved-token check (screen is the
 * SchoolCodeActivity, value the school code); kind 10 a result PDF download (screen is the
 * NutshellResultFragment, value the file's URL).
 */
public final class ScreenCallback implements SimpleCallback, DownloadCallback {
    public final int kind;
    public final Object screen;
    public final String value;

    public ScreenCallback(Object screen, String value, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.value = value;
    }

    /**
     * The saved token still holds, so the home screen opens in place of this one.
     */
    @Override
    public void onSuccess() {
        Activity activity = (Activity) screen;
        DateUtils.hideProgress();
        Intent intent = new Intent(activity, MainActivity.class);
        // Clearing the task means Back from the dashboard leaves the app instead of returning to
        // the school-code screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The saved token is refused: after the message the user logs in again.
     */
    @Override
    public void onError(String message) {
        Activity activity = (Activity) screen;
        DateUtils.hideProgress();
        // Closes the progress dialog first; the OK button then goes to ActionClickListener with
        // this callback and kind 4.
        DateUtils.showDialog(activity, message, R.string.error, R.string.ok, new ActionClickListener(this, 4), -1, null, null);
    }

    @Override
    public void onDownloaded(String path) {
        Fragment fragment = (Fragment) screen;
        // A fragment that is no longer attached has no activity, and then the downloaded file is
        // not opened.
        if (fragment.getActivity() != null) {
            DateUtils.openFile(fragment.getActivity(), path, fragment.getString(R.string.open_file));
        }
    }

    @Override
    public void onDownloadFailed(String message) {
        Fragment fragment = (Fragment) screen;
        // A failure reported after the fragment is detached is dropped without a message.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
