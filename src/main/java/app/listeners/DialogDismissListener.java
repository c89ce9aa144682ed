/*
 * Decides what closing a dialog does to the activity it was built with, based on a kind fixed at
 * construction. Kinds 0, 1, 2, 4, 5 and 6 finish ApplyLeaveActivity, AssignmentActivity,
 * AttendanceTeacherActivity, ScheduleMeetingActivity, SyllabusActivity and TrackVehicleActivity
 * respectively. Kind 3 sends MainActivity back to SplashActivity, and other values reset a
 * PlayerActivity flag. The target must be an instance of the class that its kind casts to, or
 * onDismiss throws ClassCastException.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.exoplayer2.demo.PlayerActivity;
import com.fennevan.schoolgoa.Activities.ApplyLeaveActivity;
import com.fennevan.schoolgoa.Activities.AssignmentActivity;
import com.fennevan.schoolgoa.Activities.AttendanceTeacherActivity;
import com.fennevan.schoolgoa.Activities.MainActivity;
import com.fennevan.schoolgoa.Activities.ScheduleMeetingActivity;
import com.fennevan.schoolgoa.Activities.SplashActivity;
import com.fennevan.schoolgoa.Activities.SyllabusActivity;
import com.fennevan.schoolgoa.Activities.TrackVehicleActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Read only when the dialog is dismissed, and final, so one listener behaves the same on every
     * dismissal.
     */
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity target;

    public DialogDismissListener(androidx.appcompat.app.AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                ((ApplyLeaveActivity) target).finish();
                break;
            case 1:
                ((AssignmentActivity) target).finish();
                break;
            case 2:
                ((AttendanceTeacherActivity) target).finish();
                break;
            case 3:
                // Restart from the splash screen on a fresh task.
                MainActivity mainActivity = (MainActivity) target;
                Intent intent = new Intent(mainActivity, SplashActivity.class);
                // CLEAR_TASK only takes effect together with NEW_TASK; combined, they drop every
                // activity of the current task, so Back cannot return to the old main screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mainActivity.startActivity(intent);
                mainActivity.finish();
                break;
            case 4:
                ((ScheduleMeetingActivity) target).finish();
                break;
            case 5:
                ((SyllabusActivity) target).finish();
                break;
            case 6:
                ((TrackVehicleActivity) target).finish();
                break;
            // Any kind outside 0–6 treats target as a PlayerActivity and only sets its
            // isShowingTrackSelectionDialog to false; no activity is finished.
            default:
                ((PlayerActivity) target).isShowingTrackSelectionDialog = false;
                break;
        }
    }
}
