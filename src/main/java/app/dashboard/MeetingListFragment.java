/*
 * Shows meetings through a MultiListAdapter and asks AppDataManager for them again on every
 * resume, passing this fragment to a CallbackHub with code 25. The first resume also shows a
 * progress indicator. The empty-state message depends on whether a parent is logged in, and it
 * starts hidden.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import app.callbacks.CallbackHub;
import app.listeners.MultiListAdapter;
import helpers.DateUtils;

import java.util.ArrayList;

public class MeetingListFragment extends Fragment implements DialogInterface.OnDismissListener {

    public MultiListAdapter adapter;
    public TextView emptyText;

    public final ArrayList meetings = new ArrayList();
    public boolean firstResume = true;

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_meeting_list, viewGroup, false);
    }

    @Override
    public final void onDismiss(DialogInterface buildDialog) {
    }

    @Override
    public final void onResume() {
        super.onResume();

        // showProgress gets a null second argument; it runs only while firstResume is true.
        if (firstResume) {
            DateUtils.showProgress(getContext(), null);
        }

        // Runs on every resume, not only the first, so returning to the screen refreshes the list.
        AppDataManager.getInstance().fetchMeetings(new CallbackHub(this, 25));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getArguments().getInt("KEY_TYPE");
        emptyText = view.findViewById(R.id.tv_no_data_am);
        // Parents see the plain message, and every other login gets the _create variant.
        emptyText.setText(AppConstants.isParentLogin() ? R.string.no_classes_schdeduled_yet : R.string.no_classes_schdeduled_yet_create);
        emptyText.setVisibility(View.GONE);

        RecyclerView recyclerView = view.findViewById(R.id.rv_list_am);
        adapter = new MultiListAdapter(this, 3);
        recyclerView.setAdapter(adapter);
    }
}
