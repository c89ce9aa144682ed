/*
 * Adds nothing to RecyclerView.ViewHolder; it gives the app's row holders one common type.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder base of the MultiTypeListAdapter and SelectedImageAdapter rows (and of
 * NutshellAdapter's item row): a RecyclerView.ViewHolder.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
