/*
 * Handles the Retrofit reply for the school class data and also acts as a SimpleCallback whose
 * onSuccess redraws whichever dashboard grids already have an adapter. onResponse stores the
 * response body as the classes school data. For a parent login it then requests the students with
 * StudentsCallback, which looks up each student's class in that stored data when it builds its
 * class list.
 */
package app.listeners;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.schoolgoa.Activities.MainActivity;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.SimpleCallback;

import java.util.HashMap;

import helpers.DateUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DashboardCallback implements Callback, SimpleCallback {
    public final MainActivity activity;

    public DashboardCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (activity.gridRecyclerView != null && activity.gridRecyclerView.getAdapter() != null) {
            activity.gridRecyclerView.getAdapter().notifyDataSetChanged();
        }
        if (activity.topGridRecyclerView != null && activity.topGridRecyclerView.getAdapter() != null) {
            activity.topGridRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Only the exact text 401 triggers logout(true); every other error message is ignored.
        if (errorMessage.equals("401")) activity.logout(true);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.d("MainActivity", "on failure classes and sections");
        DateUtils.hideProgress();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // This must run before the students request below, because StudentsCallback reads this map
        // for each student's class name and section.
        AppDataManager.getInstance().setClassesSchoolData((HashMap) response.body());
        // Parents also need their students loaded once the class data is in.
        if (AppConstants.isParentLogin()) {
            AppDataManager.getInstance().apiService.getStudents(AppDataManager.getInstance().getLoginData().getToken()).enqueue(new StudentsCallback(activity));
        }
    }
}
