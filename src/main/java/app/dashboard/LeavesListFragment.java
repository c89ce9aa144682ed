/*
 * Lists either the user's own leaves or the leaves pending approval, chosen by the KEY_TYPE
 * argument. onViewCreated picks the empty text and a LeaveListAdapter for that type. onResume and
 * every dialog dismissal call loadLeaves, which starts the matching API request unless one is
 * already running. showLeaveDialog opens a LeaveDetailDialogFragment for a single leave.
 */
package app.dashboard;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.LeaveData;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import app.callbacks2.MultiCallback;
import app.dialog.LeaveDetailDialogFragment;

import java.util.ArrayList;

public class LeavesListFragment extends Fragment implements DialogInterface.OnDismissListener {

    public RecyclerView.Adapter<?> adapter;
    public View progressView;
    public TextView emptyText;

    /**
     * Puts the leave and type under KEY_DATA and KEY_TYPE, shows the dialog on the parent fragment
     * manager, and sets this fragment as its target with request code 1.
     */
    public static void showLeaveDialog(LeavesListFragment fragment, LeaveData leaveData, int leaveType) {
        FragmentManager supportFragmentManager = fragment.getParentFragmentManager();
        LeaveDetailDialogFragment leaveDetailDialogFragment = new LeaveDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_DATA", leaveData);
        bundle.putInt("KEY_TYPE", leaveType);
        leaveDetailDialogFragment.setArguments(bundle);
        leaveDetailDialogFragment.show(supportFragmentManager, "dialog");
        leaveDetailDialogFragment.setTargetFragment(fragment, 1);
    }

    public int leaveType;

    public boolean loading = false;
    /**
     * Shared with LeaveListAdapter, which reads it directly for counts and binding.
     */
    public final ArrayList leaves = new ArrayList();

    /**
     * Does nothing while loading is true, so a resume and a dismiss that arrive together start
     * only one request.
     */
    public final void loadLeaves() {
        if (!loading) {
            setLoading(true);
            // type 1 lists the user's own leaves, any other type the pending ones
            (leaveType == 1
                    ? AppDataManager.getInstance().apiService.getMyLeaves()
                    : AppDataManager.getInstance().apiService.getPendingLeaves())
                    .enqueue(new MultiCallback(this, 22));
        }
    }

    public final void setLoading(boolean isLoading) {
        loading = isLoading;
        progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater LayoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.inflate(R.layout.fragment_my_leaves_list, viewGroup, false);
    }

    @Override
    public final void onDismiss(DialogInterface buildDialog) {
        loadLeaves();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadLeaves();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 when the key is absent, which leads to the pending-leaves view;
        // the arguments bundle itself must not be null.
        this.leaveType = bundle.getInt("KEY_TYPE");
        RecyclerView recyclerView = view.findViewById(R.id.list_content_fmll);
        emptyText = view.findViewById(R.id.tv_no_data_fmll);
        progressView = view.findViewById(R.id.progress_fmll);
        // Type 1 maps to adapter viewType 0 (own leaves); every other type maps to viewType 1
        // (pending).
        if (leaveType == 1) {
            emptyText.setText(getString(R.string.no_s_added_yet, getString(R.string.leaves)));
            adapter = new LeaveListAdapter(this, 0);
        } else {
            emptyText.setText(getString(R.string.no_s_available, getString(R.string.pending_leaves)));
            adapter = new LeaveListAdapter(this, 1);
        }
        recyclerView.setAdapter(adapter);

        // Resets the flag whenever the view is rebuilt, so a request begun for an earlier view
        // does not block loadLeaves in the next onResume.
        setLoading(false);
    }
}
