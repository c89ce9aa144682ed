/*
 * Holds the views of one assignment row, looked up once when MultiTypeListAdapter creates the
 * holder so each later binding can reuse them.
 */
package app.listadapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import recycler.RecyclerViewHolder;

public final class AssignmentViewHolder extends RecyclerViewHolder {

    /**
     * The creating adapter; binding reads its activity field to get the deadline strings and
     * colours.
     */
    public final MultiTypeListAdapter adapter;
    public final TextView deadlineView;
    public final ImageView downloadIcon;
    public final RelativeLayout rowLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView viewIcon;

    public AssignmentViewHolder(MultiTypeListAdapter adapter,View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.tv_assignment_title_list_row);
        subtitleView = itemView.findViewById(R.id.tv_assignment_subtitle_list_row);
        // Its tag, "view" or "download", is set at bind time and read by ItemClickListener kind 0
        // to choose between opening and downloading.
        downloadIcon =  itemView.findViewById(R.id.iv_download_assignment_list_row);
        viewIcon =  itemView.findViewById(R.id.iv_view_assignment_list_row);
        rowLayout = itemView.findViewById(R.id.rl_assignment_list_row);
        deadlineView = itemView.findViewById(R.id.tv_deadline_note_list_row);
    }
}
