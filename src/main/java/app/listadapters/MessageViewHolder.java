/*
 * Caches the views of one feedback message row for AttendanceFeedbackAdapter's kind 1, and fixes
 * which parts are shown from the adapter's enabled flag at creation time.
 */
package app.listadapters;

import android.view.View;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView dateText;
    public final TextView messageText;
    public final TextView replyCountText;
    public final TextView titleText;
    public final View replyCountLayout;
    public final View nameLayout;
    public final View mainLayout;

    public MessageViewHolder(AttendanceFeedbackAdapter adapter, View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.tv_name_mlr);
        this.dateText = (TextView) view.findViewById(R.id.tv_date_mlr);
        this.messageText = (TextView) view.findViewById(R.id.tv_msg_mlr);
        this.replyCountText = (TextView) view.findViewById(R.id.tv_reply_count_mlr);
        this.titleText = (TextView) view.findViewById(R.id.tv_title_mlr);
        this.replyCountLayout = view.findViewById(R.id.lyt_reply_count_mlr);
        this.nameLayout = view.findViewById(R.id.lyt_name_mlr);
        this.mainLayout = view.findViewById(R.id.lyt_main_mlr);
        // The two layouts are exclusive: enabled shows the sender name and hides the reply count,
        // and disabled does the reverse. This runs only at construction, so later changes to
        // adapter.enabled do not reach holders that already exist.
        boolean enabled = adapter.enabled;
        this.nameLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        this.replyCountLayout.setVisibility(!enabled ? View.VISIBLE : View.GONE);
    }
}
