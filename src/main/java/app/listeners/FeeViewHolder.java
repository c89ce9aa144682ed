/*
 * Holds the views of one fee row for the list adapter. It keeps the owning fee list activity,
 * which the click listeners use to reach its tab layout, fragment manager and strings. Each child
 * view is looked up once by id when the row is created.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.FeeListActivity;

import androidx.recyclerview.widget.RecyclerView;

public final class FeeViewHolder extends RecyclerView.ViewHolder {
    public final FeeListActivity activity;
    /**
     * Holds the same view that the base class keeps in its own itemView. The adapter attaches the
     * row's click listener through this field.
     */
    public final View itemView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView deadlineView;
    public final View viewButton;
    public final View downloadButton;
    public final TextView payButton;
    public final View alertView;

    public FeeViewHolder(FeeListActivity activity, View view) {
        super(view);
        this.activity = activity;
        this.itemView = view;
        this.titleView = view.findViewById(R.id.tv_title_rf);
        this.subtitleView = view.findViewById(R.id.tv_subtitle_rf);
        this.deadlineView = view.findViewById(R.id.tv_deadline_note_rf);
        this.viewButton = view.findViewById(R.id.iv_view_rf);
        this.downloadButton = view.findViewById(R.id.iv_download_rf);
        this.payButton = view.findViewById(R.id.iv_pay_rf);
        this.alertView = view.findViewById(R.id.iv_alert_rf);
    }
}
