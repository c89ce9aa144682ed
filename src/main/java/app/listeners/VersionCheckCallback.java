package app.listeners;

import android.util.Log;

import com.fennevan.schoolgoa.Activities.MainActivity;
import com.fennevan.schoolgoa.Datatypes.Version;
import com.fennevan.schoolgoa.Datatypes.VersionApiResponse;
import com.fennevan.schoolgoa.Utils.SimpleCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An implementation of {@link Callback} and {@link SimpleCallback}.
 * This stores the version from the version check api call and checks for an app update,
 * and populates the menu on success.
 */
public final class VersionCheckCallback implements Callback, SimpleCallback {
    public final MainActivity activity;

    /**
     * @param activity a {@link MainActivity}
     */
    public VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The flag is reset on failure and on any response, so a later load can start again.
        activity.dashboardLoadStarted = false;
        Log.d("MainActivity", "onFailure() called with: call = [" + call + "], t = [" + t + "]");
    }

    @Override
    public void onResponse(Call call, Response response) {
        MainActivity activity = this.activity;
        activity.dashboardLoadStarted = false;
        // Retrofit gives a null body for unsuccessful responses. In that case the stored version
        // and the update check are left untouched.
        if (response.body() != null) {
            VersionApiResponse versionApiResponse = (VersionApiResponse) response.body();
            Version version;
            if (versionApiResponse.getAndroid() == null) {
                version = (Version) response.body();
            } else {
                version = ((VersionApiResponse) response.body()).getAndroid();
            }
            activity.version = version;
            activity.checkForUpdate();
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onSuccess() {
        // Runs after a successful operation. onError below ignores its message.
        activity.populateMenu();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onError(String message) {}
}
