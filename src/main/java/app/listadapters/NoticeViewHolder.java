/*
 * Caches the date, message and read-more views of one notice row for MultiTypeRecyclerAdapter's
 * kind 3. That adapter renders the message into titleText and shows or hides the read-more link by
 * message length.
 */
package app.listadapters;

import android.view.View;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import androidx.recyclerview.widget.RecyclerView;

public final class NoticeViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;
    public final TextView titleText;
    public final TextView readMoreText;

    public NoticeViewHolder(View view) {
        super(view);
        this.dateText = (TextView) view.findViewById(R.id.ctvNoticeDate);
        this.titleText = (TextView) view.findViewById(R.id.tvNoticeTitle);
        TextView subtitleText = (TextView) view.findViewById(R.id.tvNoticeSubtitle);
        this.readMoreText = (TextView) view.findViewById(R.id.tv_read_more);
    }
}
