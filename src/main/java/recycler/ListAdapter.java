package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter base MultiTypeListAdapter and SelectedImageAdapter extend: a RecyclerView.Adapter
 * whose rows are built by onCreateViewHolder(viewType, parent), the arguments swapped against
 * RecyclerView's call, which hands over to it.
 */
public abstract class ListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    public abstract RecyclerViewHolder onCreateViewHolder(int viewType, ViewGroup parent);

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(viewType, parent);
    }
}
