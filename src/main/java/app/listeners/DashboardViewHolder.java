/*
 * Binds a dashboard tile and routes its tap. bind looks up the unread count by the tile's uid in
 * AppDataManager's shared module notify map. It also attaches a fresh ItemClickListener on each
 * call, so a recycled holder acts on the tile it currently shows.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.MainActivity;
import com.fennevan.schoolgoa.Datatypes.Dashboard;
import com.fennevan.schoolgoa.Datatypes.NotifyData;
import com.fennevan.schoolgoa.Utils.AppDataManager;

/**
 * One dashboard tile: icon, title and the module's unread count. A tap goes through
 * ItemClickListener mode 0 to MainActivity.onDashboardSelected.
 */
public final class DashboardViewHolder extends RecyclerView.ViewHolder {
    public final MainActivity activity;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView countView;

    public DashboardViewHolder(MainActivity activity, View view) {
        super(view);
        this.activity = activity;
        iconView = view.findViewById(R.id.iv_icon_dashboard);
        titleView = view.findViewById(R.id.tv_title_dashboard);
        countView = view.findViewById(R.id.tv_count_dashboard);
    }

    /**
     * The top row shows the module's top icon, the grid its plain icon. The count shows only when
     * the module has unread items.
     */
    public final void bind(Dashboard dashboard, boolean isTop) {
        iconView.setImageResource(isTop ? dashboard.getTopIcon() : dashboard.getIcon());
        titleView.setText(dashboard.getTitle());
        // A module with no entry in the map counts as zero, so its badge stays hidden.
        NotifyData notifyData = (NotifyData) AppDataManager.getInstance().data.getModuleNotifyData().get(dashboard.getUid());
        int count = notifyData != null ? notifyData.getCount() : 0;
        countView.setText(String.valueOf(count));
        // For example, a count of 3 shows "3"; zero or a negative count hides the badge with GONE,
        // so it takes no space.
        countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Replaces any listener left from a previous binding; mode 0 is the dashboard case.
        itemView.setOnClickListener(new ItemClickListener(this, dashboard, 0));
    }
}
