package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fennevan.schoolgoa.Activities.AlbumViewActivity;
import com.fennevan.schoolgoa.Activities.PhotoDetailActivity;
import com.fennevan.schoolgoa.Datatypes.Album;

import app.listadapters.MultiTypeListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import ui.UiStep;

/**
 * type 0 removes the attachment at position from a SelectedImageAdapter. Any other value opens
 * PhotoDetailActivity for the album item at position.
 */
public final class OnClickAction implements View.OnClickListener {
    public final RecyclerView.Adapter<?> owner;
    public final int type;
    public final int position;

    public OnClickAction(RecyclerView.Adapter<?> owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0: {
                SelectedImageAdapter adapter = (SelectedImageAdapter) owner;
                ArrayList<Object> attachments = adapter.images;
                // Passing an int calls remove(int index) rather than remove(Object). Both lists
                // lose the same index, so they stay aligned.
                int integer = position;
                attachments.remove(integer);
                adapter.imageUris.remove(integer);
                Activity activity = adapter.activity;
                activity.runOnUiThread(new UiStep(activity, 8));
                break;
            }
            default:{
                MultiTypeListAdapter adapter = (MultiTypeListAdapter) owner;
                AlbumViewActivity activity = (AlbumViewActivity) adapter.activity;
                Intent intent = new Intent(activity, PhotoDetailActivity.class);
                // position is handed over as the first slide to show.
                intent.putExtra("Key_slider_first_position", position);
                intent.putExtra("KEY_DATA", (Album) adapter.context);
                activity.startActivity(intent);
                break;
            }
        }

    }
}
