/*
 * Reports the outcome of a fee-receipt download to the activity given: a finished download opens
 * the file, and a failed one shows its reason as a long toast. It holds no state beyond its two
 * fields.
 */
package callbacks;

import android.widget.Toast;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.FeeListActivity;
import com.fennevan.schoolgoa.Utils.DownloadCallback;

import helpers.DateUtils;

/**
 * Download callback of FeeListActivity (kind 12): the fee receipt opens once downloaded.
 */
public final class ActivityCallback implements DownloadCallback {
    public final FeeListActivity activity;
    public final int kind;

    public ActivityCallback(FeeListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDownloaded(String path) {
        // The path from the download goes straight to openFile, together with the open-file
        // string.
        DateUtils.openFile(activity, path, activity.getString(R.string.open_file));
    }

    @Override
    public void onDownloadFailed(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
