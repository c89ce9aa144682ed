/*
 * Caches the views of one event row. MultiTypeRecyclerAdapter's kind 0 puts the date range and the
 * name in them, hides the class-section text and makes the card clickable.
 */
package app.listadapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fennevan.manovikas.R;

import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;
    public final TextView titleText;
    public final CardView card;
    public final TextView classSectionText;

    public EventViewHolder(View view) {
        super(view);
        this.dateText = (TextView) view.findViewById(R.id.tv_event_date_events);
        this.titleText = (TextView) view.findViewById(R.id.tv_event_title_events);
        this.card = (CardView) view.findViewById(R.id.cv_events_list_row);
        this.classSectionText = (TextView) view.findViewById(R.id.tv_class_section_events);
    }
}
