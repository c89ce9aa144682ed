/*
 * Binds the fragment's leaves list to rows in one of two forms, chosen once by the constructor's
 * viewType: 0 gives the user's own leaves with type and status, and any other value gives pending
 * leaves with the applicant's name and day count. The adapter keeps no copy of the data and reads
 * fragment.leaves on every call, so the fragment must notify it after changing that list.
 */
package app.dashboard;

import android.view.ViewGroup;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.LeaveData;

import app.listeners.ItemClickListener;

import androidx.recyclerview.widget.RecyclerView;

public final class LeaveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed per adapter; RecyclerView's own per-row view type is not consulted.
     */
    public final int viewType;
    public final LeavesListFragment fragment;

    public LeaveListAdapter(LeavesListFragment fragment, int viewType) {
        this.viewType = viewType;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
    	// Both branches give the same count; the row kind does not change how many rows there are.
    	switch(viewType) {
            case 0:
                return fragment.leaves.size();
            default:
                return fragment.leaves.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                // The cast relies on onCreateViewHolder creating MyLeaveViewHolder for the same viewType.
                MyLeaveViewHolder myLeaveViewHolder = (MyLeaveViewHolder) holder;
                LeaveData leaveData = (LeaveData) fragment.leaves.get(position);
                myLeaveViewHolder.typeText.setText(leaveData.getLeaveType());
                myLeaveViewHolder.startDateText.setText(leaveData.getFormattedStartDate());
                myLeaveViewHolder.endDateText.setText(leaveData.getFormattedEndDate());
                // The click listener is set on every bind because a recycled holder may now show a
                // different leave.
                myLeaveViewHolder.itemView.setOnClickListener(new ItemClickListener(myLeaveViewHolder, leaveData, 5));
                myLeaveViewHolder.statusText.setText(leaveData.getStatus());
                break;
            }
            default: {
                PendingLeaveViewHolder pendingLeaveViewHolder = (PendingLeaveViewHolder) holder;
                LeaveData leaveData = (LeaveData) fragment.leaves.get(position);
                pendingLeaveViewHolder.nameText.setText(leaveData.getFullName());
                pendingLeaveViewHolder.startDateText.setText(leaveData.getFormattedStartDate());
                pendingLeaveViewHolder.endDateText.setText(leaveData.getFormattedEndDate());
                // Concatenation turns the day count into a String before it reaches setText.
                pendingLeaveViewHolder.daysText.setText("" + leaveData.getNumDays());
                pendingLeaveViewHolder.itemView.setOnClickListener(new ItemClickListener(pendingLeaveViewHolder, leaveData, 6));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        switch(viewType) {
            case 0: {
                return new MyLeaveViewHolder(fragment, fragment.getLayoutInflater().inflate(R.layout.row_my_leave, viewGroup, false));
            }
            default: {
                return new PendingLeaveViewHolder(fragment, fragment.getLayoutInflater().inflate(R.layout.row_pending_leave, viewGroup, false));
            }
        }
    }
}
