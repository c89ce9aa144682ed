package recycler;

import android.view.View;

import o1.z0_2;

/**
 * The row holder base under the name the ListAdapter rows use; the same holder as o1.z0_2, so a
 * row of either spelling goes into either kind of list.
 */
public class RecyclerViewHolder extends z0_2 {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
