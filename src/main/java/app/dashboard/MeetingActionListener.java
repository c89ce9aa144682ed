/*
 * Handles clicks on a meeting row's buttons, with the behaviour chosen by action. Action 0 opens
 * the meeting's join link through DateUtils.openUrl. Any other value copies the meeting's join URL
 * to the clipboard and shows a short confirmation toast. The activity is reached through the
 * holder's fragment, so the fragment must be attached when the click happens.
 */
package app.dashboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.MeetingData;

import helpers.DateUtils;

public final class MeetingActionListener implements View.OnClickListener {

    public final int action;
    public final MeetingViewHolder holder;
    public final MeetingData meeting;

    public MeetingActionListener(MeetingViewHolder holder, MeetingData meeting, int action) {
        this.action = action;
        this.holder = holder;
        this.meeting = meeting;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                DateUtils.openUrl(holder.fragment.getActivity(), meeting.getJoinLink());
                break;
            }
            default: {
                Fragment fragment = holder.fragment;
                FragmentActivity fragmentActivity = fragment.getActivity();
                String joinUrl = meeting.getJoinUrl();
                String string = fragment.getString(R.string.meeting_url);
                ClipboardManager clipboardManager = ((ClipboardManager) fragmentActivity.getSystemService(Context.CLIPBOARD_SERVICE));
                // The clip label is the meeting_url text, falling back to copied_text if that
                // lookup gives null; the clip body is the join URL.
                ClipData clp = ClipData.newPlainText(string != null ? string : fragmentActivity.getString(R.string.copied_text), joinUrl);
                clipboardManager.setPrimaryClip(clp);
                // The literal "Url" fills the placeholder in the s_copied message.
                Toast.makeText(fragmentActivity, fragmentActivity.getString(R.string.s_copied, "Url"), Toast.LENGTH_SHORT).show();               
            }
        }
    }
}
