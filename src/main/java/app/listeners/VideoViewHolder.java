/*
 * Holds the views of one video row for the list adapter. It keeps the owning AVListActivity, which
 * click listeners use to reach its player manager and start activities. The thumbnail, subject,
 * title, date, download label and download container are each looked up once by id when the row is
 * created.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AVListActivity;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final AVListActivity activity;
    public final ImageView thumbView;
    public final TextView subjectView;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView downloadText;
    /**
     * The whole download area, which the adapter hides for items that are neither audio nor Vimeo.
     * It is also the tap target for the download flow.
     */
    public final View downloadContainer;

    public VideoViewHolder(AVListActivity activity, View view) {
        super(view);
        this.activity = activity;
        this.titleView = view.findViewById(R.id.tv_title_vli2);
        this.dateView = view.findViewById(R.id.tv_date_vli2);
        this.thumbView = view.findViewById(R.id.tv_thumnail_vli2);
        this.subjectView = view.findViewById(R.id.tv_subject_vli2);
        this.downloadContainer = view.findViewById(R.id.lyt_download_vli2);
        this.downloadText = view.findViewById(R.id.tv_download_vli2);
    }
}
