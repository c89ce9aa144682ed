/*
 * Handles a dialog button press by running one of several actions chosen by actionType, casting
 * the stored target to the type that action needs. Actions 0 to 2 are short: a notification
 * permission request, or finishing a feedback or leave screen. Action 3 reads the meeting form on
 * the scheduling screen, shows progress and sends a create-meeting request through the shared
 * AppDataManager API service, with the reply going to an ApiCallback. Any other value starts the
 * login screen from the school code screen.
 */
package com.fennevan.schoolgoa.Utils;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AddFeedbackActivity;
import com.fennevan.schoolgoa.Activities.ApplyLeaveActivity;
import com.fennevan.schoolgoa.Activities.LoginActivity;
import com.fennevan.schoolgoa.Activities.ScheduleMeetingActivity;
import com.fennevan.schoolgoa.Activities.SchoolCodeActivity;
import com.fennevan.schoolgoa.Datatypes.MeetingRequestData;
import com.fennevan.schoolgoa.Datatypes.Section;

import java.util.List;

import app.pickers.PickerContext;
import helpers.DateUtils;
import app.listeners.StudentsCallback;
import app.tasks.TaskRunnable;

/**
 * Dialog click handler whose action is selected by {@code actionType}.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction, and each value pairs with one target type, so a mismatched pair fails
     * with ClassCastException inside onClick.
     */
    public final int actionType;
    public final Object target;

    public ActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.actionType) {
            case 0:
                // Request code 0 identifies this request when the activity receives its permission
                // result; the dialog is dismissed right after asking.
                androidx.core.app.ActivityCompat.requestPermissions(((StudentsCallback) this.target).activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
                dialogInterface.dismiss();
                return;
            case 1:
                AddFeedbackActivity addFeedbackActivity = (AddFeedbackActivity) this.target;
                addFeedbackActivity.finish();
                return;
            case 2:
                ((ApplyLeaveActivity) ((PickerContext) this.target).target).finish();
                return;
            case 3:
                ScheduleMeetingActivity scheduleMeetingActivity = (ScheduleMeetingActivity) this.target;
                DateUtils.showProgress(scheduleMeetingActivity, scheduleMeetingActivity.getString(R.string.creating_a_meeting));
                // A missing section, subject or optional subject is sent as null in the request
                // rather than stopping it.
                Section section = scheduleMeetingActivity.getSelectedSection();
                AppDataManager instance = AppDataManager.getInstance();
                List list = scheduleMeetingActivity.classes;
                // The class is taken from classes at the spinner's selected position, so the list
                // and spinner must stay in the same order. Description and URL are trimmed while
                // the two date views are sent as shown. The reply goes to ApiCallback mode 4 with
                // a PickerContext of mode 16 wrapping the screen.
                instance.apiService.createMeeting(new MeetingRequestData(((com.fennevan.schoolgoa.Datatypes.Class) list.get(scheduleMeetingActivity.classSpinner.getSelectedItemPosition())).getId(), section != null ? section.getSectionId() : null, AppDataManager.getInstance().getLoginData().getMainUser(), scheduleMeetingActivity.descriptionInput.getText().toString().trim(), scheduleMeetingActivity.startDateView.getText().toString(), scheduleMeetingActivity.endDateView.getText().toString(), scheduleMeetingActivity.urlInput.getText().toString().trim(), scheduleMeetingActivity.selectedSubject != null ? scheduleMeetingActivity.selectedSubject.getId() : null, scheduleMeetingActivity.selectedOptSubject != null ? scheduleMeetingActivity.selectedOptSubject.getId() : null)).enqueue(new ApiCallback(instance, new PickerContext(scheduleMeetingActivity, 16), 4));
                return;
            default:
                // In this branch the target is not the activity itself; the activity is read from
                // the target's screen field.
                SchoolCodeActivity schoolCodeActivity = (SchoolCodeActivity) ((ScreenCallback) this.target).screen;
                // runOnUiThread runs the task at once when called on the UI thread, which is where
                // dialog clicks are delivered.
                schoolCodeActivity.runOnUiThread(new TaskRunnable(schoolCodeActivity, new Intent(schoolCodeActivity, LoginActivity.class), 9));
                return;
        }
    }
}
