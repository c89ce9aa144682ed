/*
 * Hides a loading spinner once a Glide image request finishes, on success and on failure alike.
 * Callers show the spinner first, then pass this listener to the load.
 */
package app.listadapters;

import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * One listener for three progress-bar holders, chosen by kind: 0 a bare ProgressBar, 1 an
 * AlbumViewHolder, anything else an AlbumPhotoViewHolder. view must match kind or the cast throws.
 */
public final class HideOnLoadListener implements RequestListener {

    /**
     * Selects which cast onLoadFailed and onResourceReady apply to view; AlbumAdapter passes 0 and
     * album photo rows pass 2.
     */
    public final int kind;
    public final Object view;

    public HideOnLoadListener(Object obj, int code) {
        kind = code;
        view = obj;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (kind) {
            case 0:
                ((ProgressBar) view).setVisibility(View.GONE);
                break;
            case 1:
                ((AlbumViewHolder) view).progressBar.setVisibility(View.GONE);
                break;
            default:
                ((AlbumPhotoViewHolder) view).progressBar.setVisibility(View.GONE);
        }
        // Returning false lets Glide carry on with its normal handling, so the target still gets
        // its error drawable or the loaded image.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
                ((ProgressBar) view).setVisibility(View.GONE);
                break;
            case 1:
                ((AlbumViewHolder) view).progressBar.setVisibility(View.GONE);
                break;
            default:
                ((AlbumPhotoViewHolder) view).progressBar.setVisibility(View.GONE);
        }
        return false;
    }
}
