package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import recycler.RecyclerViewHolder;

/**
 * Holds one attachment row, which shows either an image preview with a cancel button or the
 * picker. The adapter reference lets click handlers reach the activity and its lists.
 */
public final class SelectedImageViewHolder extends RecyclerViewHolder {
    public final TextView attachmentLabel;
    public final SelectedImageAdapter adapter;
    public final ViewGroup pickerContainer;
    public final ImageView selectedImage;
    public final ImageView cancelButton;
    public final ViewGroup selectedContainer;

    public SelectedImageViewHolder(SelectedImageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        selectedImage = itemView.findViewById(R.id.iv_image_selected);
        cancelButton = itemView.findViewById(R.id.iv_cancel);
        selectedContainer = itemView.findViewById(R.id.lyt_selected_images);
        pickerContainer = itemView.findViewById(R.id.lyt_image_picker);
        attachmentLabel = itemView.findViewById(R.id.tv_attachment_label);
    }
}
