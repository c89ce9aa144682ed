/*
 * Looks up the title, date, view icon and download icon of one document list row once, so a binder
 * can fill them without repeated findViewById calls.
 */
package app.listadapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import recycler.RecyclerViewHolder;

public final class DocumentViewHolder extends RecyclerViewHolder {
    public final TextView titleText;
    public final TextView dateText;
    public final ImageView viewIcon;
    public final ImageView downloadIcon;

    public DocumentViewHolder(View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(R.id.tv_document_title_list_row);
        this.dateText = (TextView) view.findViewById(R.id.tv_document_date_list_row);
        this.viewIcon = (ImageView) view.findViewById(R.id.iv_view_document_list_row);
        this.downloadIcon = (ImageView) view.findViewById(R.id.iv_download_document_list_row);
    }
}
