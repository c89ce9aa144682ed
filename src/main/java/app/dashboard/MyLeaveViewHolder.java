/*
 * Holds the views of one row in the user's own-leaves list, which LeaveListAdapter fills for
 * viewType 0.
 */
package app.dashboard;

import android.view.View;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import androidx.recyclerview.widget.RecyclerView;

public final class MyLeaveViewHolder extends RecyclerView.ViewHolder {

    public final LeavesListFragment fragment;
    /**
     * Same view as the inherited RecyclerView.ViewHolder.itemView, which this field hides.
     */
    public final View itemView;
    public final TextView typeText;
    public final TextView startDateText;
    public final TextView endDateText;
    public final TextView statusText;

    public MyLeaveViewHolder(LeavesListFragment fragment, View view) {
        // RecyclerView.ViewHolder throws IllegalArgumentException for a null view, so inflation
        // must already have succeeded.
        super(view);
        this.fragment = fragment;
        this.itemView = view;
        this.typeText = view.findViewById(R.id.tv_type_rml);
        this.startDateText = view.findViewById(R.id.tv_start_date_rml);
        this.endDateText = view.findViewById(R.id.tv_end_date_rml);
        this.statusText = view.findViewById(R.id.tv_status_rml);
        view.findViewById(R.id.btn_view_rml);
    }
}
