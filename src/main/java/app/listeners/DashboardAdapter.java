/*
 * Supplies RecyclerView rows for the dashboard tiles held by MainActivity, in one of two modes
 * fixed at construction. Mode 0 draws mainDashboards with the dashboard_grid_row layout, and any
 * other mode draws secondaryDashboards with dashboard_top_item. Item counts are read from the
 * activity's lists on every call, so code that changes those lists must then notify the adapter.
 */
package app.listeners;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.MainActivity;
import com.fennevan.schoolgoa.Datatypes.Dashboard;

public final class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 selects the main dashboards and every other value selects the secondary ones, the same way
     * in all three overridden methods.
     */
    public final int mode;
    public final MainActivity activity;

    public DashboardAdapter(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return activity.mainDashboards.size();
            default:
                return activity.secondaryDashboards.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only returns DashboardViewHolder; the boolean
        // passed to bind is false for main tiles and true for secondary ones.
        switch (mode) {
            case 0:
                ((DashboardViewHolder) holder).bind((Dashboard) activity.mainDashboards.get(i), false);
                return;
            default:
                ((DashboardViewHolder) holder).bind((Dashboard) activity.secondaryDashboards.get(i), true);
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = activity;
                // Inflating with attachToRoot false leaves attaching the row to RecyclerView,
                // which adds it itself.
                return new DashboardViewHolder(mainActivity, mainActivity.getLayoutInflater().inflate(R.layout.dashboard_grid_row, viewGroup, false));
            default:
                MainActivity mainActivity2 = activity;
                return new DashboardViewHolder(mainActivity2, mainActivity2.getLayoutInflater().inflate(R.layout.dashboard_top_item, viewGroup, false));
        }
    }
}
