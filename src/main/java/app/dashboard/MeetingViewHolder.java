/*
 * Holds the views of one meeting row and sets up the parts that do not change from one meeting to
 * the next. The fragment field lets click handlers such as MeetingActionListener reach the
 * activity.
 */
package app.dashboard;

import android.view.View;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import androidx.recyclerview.widget.RecyclerView;

public final class MeetingViewHolder extends RecyclerView.ViewHolder {

    public final MeetingListFragment fragment;
    public final TextView titleText;
    public final TextView startDateText;
    public final TextView endDateText;
    public final TextView classSectionText;
    public final View classLayout;
    public final View cancelButton;
    public final TextView joinText;    
    public final View copyButton;

    public MeetingViewHolder(MeetingListFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.titleText = view.findViewById(R.id.tv_title_rm);
        this.startDateText = view.findViewById(R.id.tv_sdate_rm);
        this.endDateText = view.findViewById(R.id.tv_edate_rm);
        this.classSectionText = view.findViewById(R.id.tv_class_section_rm);
        this.classLayout = view.findViewById(R.id.lyt_class_rm);
        this.cancelButton = view.findViewById(R.id.btn_cancel_rm);
        this.joinText = view.findViewById(R.id.btn_join_rm);        
        this.copyButton = view.findViewById(R.id.btn_copy_rm);
        // The copy-link setting is read once per holder, so a change affects only holders created
        // afterwards.
        copyButton.setVisibility(AppDataManager.getInstance().isCopyMeetingLinkEnabled() ? View.VISIBLE : View.GONE);
        joinText.setText(R.string.join);
		// Every row built here hides the cancel button and labels the join button with the join
		// string, whatever the meeting.
		cancelButton.setVisibility(View.GONE);
    }
}
