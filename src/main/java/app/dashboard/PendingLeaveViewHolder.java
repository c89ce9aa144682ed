/*
 * Holds the views of one pending-leave row, which LeaveListAdapter fills for any viewType other
 * than 0.
 */
package app.dashboard;

import android.view.View;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import androidx.recyclerview.widget.RecyclerView;

public final class PendingLeaveViewHolder extends RecyclerView.ViewHolder {

    public final LeavesListFragment fragment;
    /**
     * Same view as the inherited itemView, which this field hides.
     */
    public final View itemView;
    public final TextView nameText;
    public final TextView startDateText;
    public final TextView endDateText;
    public final TextView daysText;

    public PendingLeaveViewHolder(LeavesListFragment fragment, View view) {
        // The view must be non-null, as RecyclerView.ViewHolder rejects a null view.
        super(view);
        this.fragment = fragment;
        this.itemView = view;
        this.nameText = view.findViewById(R.id.tv_name_rpl);
        this.startDateText = view.findViewById(R.id.tv_start_date_rpl);
        this.endDateText = view.findViewById(R.id.tv_end_date_rpl);
        view.findViewById(R.id.btn_view_rpl);
        this.daysText = view.findViewById(R.id.tv_days_rpl);
    }
}
