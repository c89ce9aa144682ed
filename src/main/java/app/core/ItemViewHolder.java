/*
 * Holds one recycler row, keeping its root view; the constructor checks that the layout contains
 * R.id.text, throwing if not, but keeps no reference to it.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import recycler.RecyclerViewHolder;

import com.fennevan.manovikas.R;

public final class ItemViewHolder extends RecyclerViewHolder {
    public final View itemView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        View findViewById = itemView.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        TextView textView = (TextView) findViewById;
    }
}
