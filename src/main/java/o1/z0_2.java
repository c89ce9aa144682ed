package o1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder base the list rows extend under this name: RecyclerView.ViewHolder. The rows
 * that extend recycler.RecyclerViewHolder are holders of this kind too.
 */
public class z0_2 extends RecyclerView.ViewHolder {

    public z0_2(View itemView) {
        super(itemView);
    }
}
