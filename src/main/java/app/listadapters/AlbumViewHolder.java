/*
 * Holds the views of one album tile for MultiTypeRecyclerAdapter's kind 2: a thumbnail, a title, a
 * progress bar and a square container. The adapter fills them in and reaches the activity back
 * through the adapter field.
 */
package app.listadapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.CustomViews.SquareRelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so binding can read adapter.items, which in kind 2 holds the activity passed to the
     * thumbnail loader.
     */
    public final MultiTypeRecyclerAdapter adapter;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final SquareRelativeLayout container;

    public AlbumViewHolder(MultiTypeRecyclerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.iv_album_thumbnail_media);
        this.titleText = (TextView) view.findViewById(R.id.tv_album_title_media);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.container = (SquareRelativeLayout) view.findViewById(R.id.lyt_main);
        // Starts hidden; onBindViewHolder makes it visible before each thumbnail load and hands
        // this holder to a HideOnLoadListener.
        this.progressBar.setVisibility(View.GONE);
    }
}
