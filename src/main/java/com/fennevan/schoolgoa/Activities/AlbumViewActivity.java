/*
 * Shows the photos of one album, received as a serialized "KEY_DATA" intent extra, in a two-column
 * staggered grid whose items come from MultiTypeListAdapter. The album's gallery value becomes the
 * action bar title.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Album;

import listeners.BaseActivity;

import app.listadapters.MultiTypeListAdapter;

public class AlbumViewActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_album_view);
        System.gc();
        // The extra is read without a null check, so the album must be present in the intent.
        Album album = (Album) getIntent().getSerializableExtra("KEY_DATA");
        if (getActionBarCompat() != null) {
            getActionBarCompat().setTitle(album.getGallery());
        }
        MultiTypeListAdapter itemListAdapter = new MultiTypeListAdapter(this, album);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.gv_photos_album_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(itemListAdapter);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views cached, so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }
}
