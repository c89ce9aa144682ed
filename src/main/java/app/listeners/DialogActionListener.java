/*
 * Dialog button listener whose kind selects the branch. target and value are cast to whatever
 * types that branch expects.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fennevan.schoolgoa.Activities.AVListActivity;
import com.fennevan.schoolgoa.Datatypes.VideoData;

import app.dialog.DialogClickListener;
import app.dialog.LeaveDetailDialogFragment;
import app.transport.MultiTaskAdapter;

/**
 * Confirm buttons: kind 0 removes a video's offline copy (target AVListActivity, value the
 * VideoData; toggling a tracked download removes it); kind 4 rejects a leave with the typed
 * reason (target a MultiTaskAdapter around the leave dialog's DialogClickListener, value the
 * reason's EditText).
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object value;
    public final int kind;

    public DialogActionListener(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 4: {
                // Unwraps two holders to reach the leave dialog: target's target is the
                // DialogClickListener, whose own target is the fragment. Any other nesting throws
                // ClassCastException.
                LeaveDetailDialogFragment fragment = (LeaveDetailDialogFragment) ((DialogClickListener) ((MultiTaskAdapter) target).target).target;
                // trim drops surrounding spaces, so a reason made only of spaces is sent as an
                // empty string.
                String reason = ((EditText) value).getText().toString().trim();
                LeaveDetailDialogFragment.submitLeaveStatus(fragment, "rejected", reason);
                return;
            }
            // Every kind other than 4 lands here, casting target to AVListActivity and value to
            // VideoData.
            default:
                ((AVListActivity) target).playVideo((VideoData) value);
                return;
        }
    }
}
