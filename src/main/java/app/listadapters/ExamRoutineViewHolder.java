/*
 * Caches the five views of an assignment-style list row, so exam-routine binding can fill them
 * without repeated findViewById calls.
 */
package app.listadapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row views for the assignment layout. The exam-routine binding uses downloadIcon for the file
 * action, and uses viewIcon and rowLayout for the row action.
 */
public final class ExamRoutineViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView downloadIcon;
    public final ImageView viewIcon;
    public final RelativeLayout rowLayout;

    /**
     * Reuses the assignment row's ids, so it fits only a layout that declares all five. An absent
     * id leaves its field null, and a different widget type makes the cast fail here.
     */
    public ExamRoutineViewHolder(View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(R.id.tv_assignment_title_list_row);
        this.subtitleText = (TextView) view.findViewById(R.id.tv_assignment_subtitle_list_row);
        this.downloadIcon = (ImageView) view.findViewById(R.id.iv_download_assignment_list_row);
        this.viewIcon = (ImageView) view.findViewById(R.id.iv_view_assignment_list_row);
        // The row's root id must be a RelativeLayout in whatever layout is inflated for this
        // holder.
        this.rowLayout = (RelativeLayout) view.findViewById(R.id.rl_assignment_list_row);
    }
}
