package o1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter base the lists extend under this name: a RecyclerView.Adapter whose members the
 * adapters write as a() (item count), e(holder, position) (bind), f(viewType, parent) (create,
 * arguments swapped) and d() (data changed). RecyclerView calls the real methods, which hand over
 * to these.
 */
public abstract class a0_2 extends RecyclerView.Adapter<z0_2> {

    public abstract int a();

    public abstract void e(z0_2 holder, int position);

    public abstract z0_2 f(int viewType, ViewGroup parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(z0_2 holder, int position) {
        e(holder, position);
    }

    @Override
    public final z0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return f(viewType, parent);
    }

    public final void d() {
        notifyDataSetChanged();
    }
}
