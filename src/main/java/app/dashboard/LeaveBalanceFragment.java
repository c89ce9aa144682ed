/*
 * Shows a leave-balance screen that asks AppDataManager for the profile each time it resumes, with
 * a progress view shown while the request runs. The loading flag keeps a second request from
 * starting while one is in progress.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import app.pickers.PickerContext;

public class LeaveBalanceFragment extends Fragment {

    public View progressView;
    public LinearLayout balanceContainer;

    /**
     * Stays true until something calls setLoading(false); while it is true, onResume starts no new
     * fetch.
     */
    public boolean loading = false;

    public final void setLoading(boolean isLoading) {
        loading = isLoading;
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater LayoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.inflate(R.layout.fragment_leave_balance, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // onViewCreated runs before onResume, so progressView is already set when setLoading uses
        // it here.
        if (!loading) {
            setLoading(true);
            AppDataManager.getInstance().fetchProfile(new PickerContext(this, 20));
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        balanceContainer = view.findViewById(R.id.lyt_root_flb);
        progressView = view.findViewById(R.id.progress_flb);

        setLoading(false);
    }
}
