/*
 * Shared click listener for ScheduleMeetingActivity that reads and writes the activity's public
 * fields directly, with kind picking the button. The save path checks classes, URL and description
 * in that order and stops at the first failure. Only when all three pass does it show the confirm
 * dialog.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.ScheduleMeetingActivity;
import com.fennevan.schoolgoa.Utils.ActionClickListener;

import helpers.DateUtils;

/**
 * ScheduleMeetingActivity's buttons: 0 the URL field's paste/clear icon (its tag says which), 1
 * save (checks the form, then asks to confirm; ActionClickListener 3 sends it), 2 and 3 pick the
 * start and end date and time.
 */
public final class ScheduleMeetingClickListener implements View.OnClickListener {
    public final ScheduleMeetingActivity activity;
    public final int kind;

    public ScheduleMeetingClickListener(ScheduleMeetingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The literal's equals is used, so a null tag counts as paste.
                if ("clear".equals(view.getTag())) {
                    activity.urlInput.setText("");
                    return;
                }
                // Only the first clip item's text is used, trimmed. An empty clipboard or a clip
                // without text leaves the field as it was.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                    activity.urlInput.setText(clip.getItemAt(0).getText().toString().trim());
                }
                return;
            }
            case 1: {
                // Checking for an empty class list first keeps the spinner lookup in the confirm
                // message from indexing an empty list.
                if (activity.classes.isEmpty()) {
                    Toast.makeText(activity, R.string.select_valid_class, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Because of trim, text that is only whitespace counts as empty.
                if (TextUtils.isEmpty(activity.urlInput.getText().toString().trim())) {
                    activity.urlInput.setError(activity.getString(R.string.invalid_input));
                    activity.urlInput.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(activity.descriptionInput.getText().toString().trim())) {
                    activity.descriptionInput.setError(activity.getString(R.string.invalid_input));
                    activity.descriptionInput.requestFocus();
                    return;
                }
                // The message names the class at the spinner's position. ActionClickListener kind
                // 3 runs on yes, while no is given a null listener.
                DateUtils.showDialog(activity, activity.getString(R.string.s_save_confirmation_for_s, "meeting", activity.classes.get(activity.classSpinner.getSelectedItemPosition()).getName()),
                        R.string.confirm, R.string.yes, new ActionClickListener(activity, 3), R.string.no, null, null);
                return;
            }
            // Start and end share showDatePicker; the view passed tells it which field to fill.
            case 2:
                activity.showDatePicker(activity.startDateView);
                return;
            // Any kind above 2 picks the end date.
            default:
                activity.showDatePicker(activity.endDateView);
                return;
        }
    }
}
