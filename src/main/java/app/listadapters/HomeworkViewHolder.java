/*
 * Holds the views of one homework row, looked up by id from the inflated row: date, description,
 * view and link icons, subject, class, due date and the row container.
 */
package app.listadapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import recycler.RecyclerViewHolder;

public final class HomeworkViewHolder extends RecyclerViewHolder
{
    public final TextView dateText;
    public final TextView descriptionText;

    /**
     * The view and link icons are separate ImageViews that can each take their own click handler.
     */
    public final ImageView linkIcon;
    public final ImageView viewIcon;
    public final TextView subjectText;

    public final TextView classText;
    public final TextView dueDateText;
    public final View row;

    /**
     * Kept so listeners created for this row can reach the adapter.
     */
    public final MultiTypeListAdapter adapter;

    public HomeworkViewHolder(MultiTypeListAdapter adapter , View view) {
        super( view);
        this.adapter = adapter ;

        dateText=(TextView) view .findViewById(R.id.tv_date_homework);
        descriptionText=(TextView) view .findViewById(R.id.tv_description_homework);
        viewIcon=(ImageView) view .findViewById(R.id.iv_view_homework);
        linkIcon=(ImageView) view .findViewById(R.id.iv_link_homework);
        subjectText=(TextView) view .findViewById(R.id.tv_subject_name);
        classText=(TextView) view .findViewById(R.id.tv_class_name);
        dueDateText=(TextView) view .findViewById(R.id.tv_due_date_homework);
        // row is kept as a plain View. SyllabusViewHolder reads the same id as a
        // RelativeLayout.
        row=view .findViewById(R.id.rl_assignment_list_row);
    }
}
