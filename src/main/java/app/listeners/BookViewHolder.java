package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import o1.z0_2;

/**
 * Holds the views of row_library_book.
 */
public final class BookViewHolder extends z0_2 {
    public final TextView bookName;
    public final TextView authorName;
    public final TextView availability;

    public BookViewHolder(View view) {
        super(view);
        this.bookName = view.findViewById(R.id.tv_book_name_rlb);
        this.authorName = view.findViewById(R.id.tv_author_rlb);
        this.availability = view.findViewById(R.id.tv_availability_rlb);
    }
}
