/*
 * Finds the three text views of a library book row once, when the holder is made, for the adapter
 * to fill.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of row_library_book.
 */
public final class BookViewHolder extends RecyclerView.ViewHolder {
    public final TextView bookName;
    public final TextView authorName;
    public final TextView availability;

    public BookViewHolder(View view) {
        super(view);
        // findViewById's generic return is inferred as TextView, so no cast is written. A
        // different widget type still throws ClassCastException at the assignment.
        this.bookName = view.findViewById(R.id.tv_book_name_rlb);
        this.authorName = view.findViewById(R.id.tv_author_rlb);
        this.availability = view.findViewById(R.id.tv_availability_rlb);
    }
}
