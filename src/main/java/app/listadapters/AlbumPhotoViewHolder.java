/*
 * Looks up the album tile's thumbnail, title, container and progress views once, when the holder
 * is created. Binding code then reuses these references instead of searching the view tree each
 * time.
 */
package app.listadapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import recycler.RecyclerViewHolder;

/**
 * View holder for one album tile. It keeps the adapter so listeners created during binding can
 * reach it.
 */
public final class AlbumPhotoViewHolder extends RecyclerViewHolder {

    public final MultiTypeListAdapter adapter;
    public final ImageView thumbnailView;
    public final TextView titleText;
    public final RelativeLayout container;
    public final ProgressBar progressBar;


    /**
     * view must be the inflated album tile layout, since each cast assumes the matching widget
     * type for its id.
     */
    public AlbumPhotoViewHolder(MultiTypeListAdapter adapter , View view){
        super( view);
        this.adapter = adapter ;
        thumbnailView = (ImageView) view .findViewById(R.id.iv_album_thumbnail_media);
        titleText = (TextView) view .findViewById(R.id.tv_album_title_media);
        // An id missing from the inflated layout leaves the field null. A view of another type
        // makes the cast throw.
        container = (RelativeLayout) view .findViewById(R.id.container);
        progressBar = (ProgressBar) view .findViewById(R.id.progress_bar);
    }
}
