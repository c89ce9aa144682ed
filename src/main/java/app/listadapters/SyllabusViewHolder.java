/*
 * Caches the title, subtitle, download icon, view icon and row container of a list row. It reads
 * the same ids as ExamRoutineViewHolder, so both holders fit any layout that declares them.
 */
package app.listadapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import recycler.RecyclerViewHolder;

/**
 * View holder for one assignment row, with separate download and view icons.
 */
public final class SyllabusViewHolder extends RecyclerViewHolder {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView downloadIcon;
    public final ImageView viewIcon;
    public final RelativeLayout row;

    /**
     * Any layout passed here needs all five ids with these widget types; the casts to TextView,
     * ImageView and RelativeLayout are checked at runtime.
     */
    public SyllabusViewHolder(View view){
        super(view );
        titleText=(TextView) view .findViewById(R.id.tv_assignment_title_list_row);
        subtitleText=(TextView) view .findViewById(R.id.tv_assignment_subtitle_list_row);
        downloadIcon=(ImageView) view .findViewById(R.id.iv_download_assignment_list_row);
        viewIcon=(ImageView) view .findViewById(R.id.iv_view_assignment_list_row);
        // The layout must make this id a RelativeLayout for this holder, while HomeworkViewHolder
        // reads it as a plain View.
        row=(RelativeLayout) view .findViewById(R.id.rl_assignment_list_row);

    }
}
