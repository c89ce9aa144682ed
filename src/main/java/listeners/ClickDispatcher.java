/*
 * One listener class serves several buttons of the attendance screen, choosing the action by the
 * kind fixed at construction, and also acts as the network callback for a save. A save copies each
 * student's status into the screen's current record, stores it locally first, locks the list and
 * button, then sends it. A fresh kind-4 instance holding that exact record receives the reply, so
 * each reply updates the record it belongs to. All the state it touches lives on the activity and
 * in AppDataManager.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AttendanceTeacherActivity;
import com.fennevan.schoolgoa.Datatypes.AttendanceSaveData;
import com.fennevan.schoolgoa.Datatypes.BaseApiResponse;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import helpers.DateUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AttendanceTeacherActivity's buttons: 0 back, 1 mark attendance (loads the class, section and
 * date chosen), 2 the date, 3 save. Saving stores the record as "pending" and sends it; kind 4 is
 * the reply, which marks the record "synced".
 */
public final class ClickDispatcher implements View.OnClickListener, Callback {
    public final AttendanceTeacherActivity activity;
    /**
     * Any kind other than 0, 1 or 2 runs the save branch of onClick; kind 4 instances are only
     * used as the reply callback.
     */
    public final int kind;
    /**
     * Kind 4: the record that was sent.
     */
    public AttendanceSaveData record;

    public ClickDispatcher(AttendanceTeacherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.loadAttendance();
                return;
            case 2:
                activity.showDialog(999);
                return;
            default: {
                AttendanceSaveData saveData = activity.saveData;
                // A missing record or an empty student list means there is nothing to save, so
                // only a toast is shown and nothing is stored or sent.
                if (saveData == null || activity.students.isEmpty()) {
                    Toast.makeText(activity, R.string.no_data_found, Toast.LENGTH_SHORT).show();
                    return;
                }
                // One status per listed student, keyed by student id.
                for (Student student : activity.students) {
                    // put replaces an earlier status for the same id, so saving again updates
                    // entries rather than adding new ones.
                    saveData.getStudents().put(student.getStudentId(), student.getAttendanceStatus());
                }
                // The record is marked pending and written to the store before the request, so it
                // survives a failed or lost reply and stays pending until a success answer
                // arrives.
                saveData.setSyncStatus("pending");
                AppDataManager manager = AppDataManager.getInstance();
                // The check keeps a record that is saved a second time from being listed twice;
                // matching follows AttendanceSaveData's equals.
                if (!manager.data.getAttendanceSaveData().contains(saveData)) {
                    manager.data.getAttendanceSaveData().add(saveData);
                }
                manager.saveData();
                // A saved record is read-only, as loadAttendance shows it.
                activity.attendanceAdapter.enabled = false;
                activity.attendanceAdapter.notifyDataSetChanged();
                activity.saveButton.setEnabled(false);
                activity.saveButton.setText(saveData.getSyncStatus());
                DateUtils.showProgress(activity, null);
                // The new dispatcher carries this record, so the reply updates it even if the
                // screen has moved on to another record meanwhile.
                ClickDispatcher reply = new ClickDispatcher(activity, 4);
                reply.record = saveData;
                manager.apiService.saveAttendance(saveData).enqueue(reply);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The progress shown before sending is hidden on every reply, success or not.
        DateUtils.hideProgress();
        BaseApiResponse body = (BaseApiResponse) response.body();
        // Success needs an HTTP success code, a body, and a success flag that is exactly true; a
        // null flag counts as failure.
        if (response.isSuccessful() && body != null && Boolean.TRUE.equals(body.getSuccess())) {
            record.setSyncStatus("synced");
            AppDataManager.getInstance().saveData();
            // Identity check: the button text changes only if the screen still shows the record
            // that was sent, while the store is updated either way.
            if (activity.saveData == record) {
                activity.saveButton.setText(record.getSyncStatus());
            }
            Toast.makeText(activity, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
        } else {
            // The record stays "pending" in the store.
            Toast.makeText(activity, body != null && body.getError() != null ? body.getError() : activity.getString(R.string.unable_to_fetch_data), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A network failure leaves the record pending in the store.
        DateUtils.hideProgress();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
