/*
 * Stores the student roster that a request returns and, when asked, goes on to load attendance.
 * onResponse hides the shared progress dialog and rejects a null body with a toast. Otherwise it
 * overwrites the roster held by AppDataManager and saves it, then either reports an empty roster
 * or calls activity.loadAttendance when loadSelected is set. onFailure hides the progress and
 * shows the failure's message in a dialog.
 */
package com.fennevan.schoolgoa.Utils;

import android.widget.Toast;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AttendanceTeacherActivity;
import com.fennevan.schoolgoa.Datatypes.Student;

import java.util.ArrayList;

import helpers.DateUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's callback that receives the teacher's student roster. When
 * loadSelected is set, the attendance the teacher asked for is loaded once the roster is in.
 */
public final class StudentRosterCallback implements Callback {
    /**
     * The screen that shows the toasts and dialogs and whose loadAttendance runs next.
     */
    public final AttendanceTeacherActivity activity;
    public final boolean loadSelected;

    public StudentRosterCallback(AttendanceTeacherActivity activity, boolean loadSelected) {
        this.activity = activity;
        this.loadSelected = loadSelected;
    }

    @Override
    public void onResponse(Call call, Response response) {
        DateUtils.hideProgress();
        if (response.body() == null) {
            Toast.makeText(activity, R.string.unable_to_fetch_data, Toast.LENGTH_SHORT).show();
            return;
        }
        // The roster replaces the stored one.
        AppDataManager manager = AppDataManager.getInstance();
        manager.getStudentTeachers().clear();
        // The body must be an ArrayList; its elements are not checked here.
        manager.getStudentTeachers().addAll((ArrayList<Student>) response.body());
        // Saved before the empty check, so an empty result also clears the stored roster.
        manager.saveData();
        // An empty roster would only ask again, so it is reported instead.
        if (manager.getStudentTeachers().isEmpty()) {
            Toast.makeText(activity, R.string.no_data_found, Toast.LENGTH_SHORT).show();
        } else if (loadSelected) {
            activity.loadAttendance();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        DateUtils.hideProgress();
        DateUtils.showMessageDialog(activity, t.getMessage(), R.string.error, null);
    }
}
