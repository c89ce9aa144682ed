/*
 * Handles two kinds of reply in one type. The school-code lookup either resumes a saved session or
 * moves on to the login screen. A document download redraws the adapter's rows and opens the file.
 * target and value change meaning with kind, so each method casts them to the types its own kind
 * expects.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.LoginActivity;
import com.fennevan.schoolgoa.Activities.SchoolCodeActivity;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.DownloadCallback;
import com.fennevan.schoolgoa.Utils.SimpleCallback;

import app.listadapters.MultiTypeListAdapter;
import helpers.DateUtils;

/**
 * Shared callback; kind 14 answers the school-code lookup (target SchoolCodeActivity, value the
 * code), kind 16 a document download (target the MultiTypeListAdapter, value the document).
 */
public final class FileCallback implements SimpleCallback, DownloadCallback {
    public final int kind;
    public final Object target;
    public final Object value;
    public final boolean flag;

    public FileCallback(Object target, Object value, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flag = flag;
    }

    /**
     * The school is known. With a session still saved the saved token is tried first; otherwise
     * the login screen opens.
     */
    @Override
    public void onSuccess() {
        SchoolCodeActivity activity = (SchoolCodeActivity) target;
        DateUtils.hideProgress();
        // With a saved session, the code held in value goes to loginAutomatically. Only the other
        // path finishes this screen here, so Back from the login screen does not return to the
        // code screen.
        if (AppDataManager.getInstance().isLoggedIn()) {
            SchoolCodeActivity.loginAutomatically(activity, (String) value, true);
            return;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    @Override
    public void onError(String message) {
        // Serves the lookup, whose target is the activity the dialog needs.
        DateUtils.hideProgress();
        DateUtils.showMessageDialog((Activity) target, message, R.string.error, null);
    }

    /**
     * Kind 16: the download is recorded by then, so the row redraws as downloaded and the file opens.
     */
    @Override
    public void onDownloaded(String path) {
        MultiTypeListAdapter adapter = (MultiTypeListAdapter) target;
        Activity activity = (Activity) adapter.activity;
        // The rows are redrawn before the file opens, so the row already shows as downloaded when
        // the user comes back.
        adapter.notifyDataSetChanged();
        DateUtils.openFile(activity, path, activity.getString(R.string.open_file));
    }

    @Override
    public void onDownloadFailed(String message) {
        Toast.makeText((Activity) ((MultiTypeListAdapter) target).activity, message, Toast.LENGTH_LONG).show();
    }
}
