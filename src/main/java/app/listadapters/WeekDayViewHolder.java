/*
 * Holds the period text, subject text and card of one weekday timetable row, looked up once when
 * the holder is created.
 */
package app.listadapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fennevan.manovikas.R;

import recycler.RecyclerViewHolder;

public final class WeekDayViewHolder extends RecyclerViewHolder {

    public final CardView cardView;
    public final TextView periodView;
    public final TextView subjectView;

    public WeekDayViewHolder(View view) {
        super(view);
        periodView = view.findViewById(R.id.tv_week_day_period);
        subjectView = view.findViewById(R.id.tv_Subject_Title);
        cardView = view.findViewById(R.id.cv_weekDay);
    }
}
