/*
 * Holds the views of one homework list item, looked up by id from the inflated row: class,
 * subject, date, deadline note, synced and pending status, and the delete icon.
 */
package app.listadapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import recycler.RecyclerViewHolder;

public final class HomeworkItemViewHolder extends RecyclerViewHolder {
    public final TextView classText;
    public final TextView subjectText;
    public final TextView dateText;
    public final TextView deadlineNoteText;
    public final TextView syncedStatusText;
    public final TextView pendingStatusText;
    public final ImageView deleteIcon;
    /**
     * The row view passed in, stored again under its own field.
     */
    public final View itemView;

    /**
     * Kept so click listeners can reach the adapter's activity through this holder, as
     * HomeworkActionListener does.
     */
    public final MultiTypeListAdapter adapter;

    public HomeworkItemViewHolder(MultiTypeListAdapter adapter , View view) {
        super(view );
        this.adapter = adapter ;

        itemView = view;

        classText=(TextView) view .findViewById(R.id.tv_hw_item_class);
        subjectText=(TextView) view .findViewById(R.id.tv_hw_item_subject);

        syncedStatusText=(TextView) view .findViewById(R.id.tv_hw_item_status_synced);
        pendingStatusText=(TextView) view .findViewById(R.id.tv_hw_item_status_pending);
        ImageView viewIcon = (ImageView) view .findViewById(R.id.iv_hw_item_action_view);
        deleteIcon = (ImageView) view .findViewById(R.id.iv_hw_item_action_delete);
        deadlineNoteText=(TextView) view .findViewById(R.id.tv_deadline_note_htlr);
        dateText=(TextView) view .findViewById(R.id.tv_hw_date_htlr);

    }
}
