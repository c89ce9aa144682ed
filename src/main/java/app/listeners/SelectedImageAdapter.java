package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RecyclerViewHolder;
import views.ViewInflater;

import java.util.ArrayList;

/**
 * images and imageUris are parallel lists: entry i of each describes the same attachment, and
 * removal deletes the same index from both.
 */
public final class SelectedImageAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    public final AddHomeWorkActivity activity;
    public final ArrayList<Object> images;
    public final ArrayList<Object> imageUris;
    public final int maxCount;

    public SelectedImageAdapter(AddHomeWorkActivity activity, ArrayList<Object> images, ArrayList<Object> imageUris, int maxCount) {
        this.images = images;
        this.activity = activity;
        this.imageUris = imageUris;
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // Example with maxCount 3: one image gives 2 rows (image plus picker), and three images
        // give 3 image rows with no picker row.
        if (this.activity.attachments.isEmpty()
                || !this.activity.attachments.get(0).getMimeType().equalsIgnoreCase("application/pdf")) {
            // One item per image plus the picker item at the end, up to the limit
            return Math.min(this.images.size() + 1, this.maxCount);
        } else {
            return 1; // a PDF attachment takes the only slot
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        SelectedImageViewHolder viewHolder = (SelectedImageViewHolder) holder;
        SelectedImageAdapter parentRef = viewHolder.adapter;
        ViewGroup imagePicker = viewHolder.pickerContainer;
        ViewGroup imageViewContainer = viewHolder.selectedContainer;
        // The row just past the last image is the picker.
        if (position == this.images.size()) {
            imageViewContainer.setVisibility(View.GONE);
            imagePicker.setVisibility(View.VISIBLE);

            imagePicker.setOnClickListener(new ClickAction(viewHolder, 0));

            // Hides the picker row once the image count reaches maxCount.
            if(parentRef.images.size() == parentRef.maxCount){
                viewHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Every entry in images must be a Bitmap, or this cast fails.
            Bitmap selectedImage = (Bitmap) this.images.get(position);
            imageViewContainer.setVisibility(View.VISIBLE);
            imagePicker.setVisibility(View.GONE);
            viewHolder.selectedImage.setImageBitmap(selectedImage);

            // Labels are 1-based, so position 0 shows attachment 1.
            String selectedText = parentRef.activity.getString(R.string.attachment_d, position + 1);
            viewHolder.attachmentLabel.setText(selectedText);
            // The position is captured at bind time, so it is correct only while the list matches
            // the last bind.
            viewHolder.cancelButton.setOnClickListener(new OnClickAction(this, position, 0));
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.selected_image_item, parent, false);
        return new SelectedImageViewHolder(this, v);
    }

}
