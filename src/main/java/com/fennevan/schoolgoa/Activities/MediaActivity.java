/*
 * Shows the school's photo albums in a grid and fills it from one server fetch. The albums list is
 * bound to AlbumAdapter in onCreate and later refilled in place by onResponse, so the adapter
 * redraws from it after notifyDataSetChanged. A progress dialog opens before the request and is
 * closed in both the success and the failure callback. Tapping a cell passes the album at that
 * position to AlbumViewActivity.
 */
package com.fennevan.schoolgoa.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Album;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.util.ArrayList;
import java.util.Objects;

import app.listadapters.AlbumAdapter;
import helpers.DateUtils;
import listeners.BaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The photo albums, two to a row. A tap opens the album's photos in AlbumViewActivity.
 */
public class MediaActivity extends BaseActivity implements Callback {
    /**
     * The adapter holds this same list, so it is only ever cleared and refilled, never replaced; a
     * new list would leave the grid showing the old one.
     */
    public final ArrayList<Album> albums = new ArrayList<>();
    public AlbumAdapter albumAdapter;
    public TextView emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_albums);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.media);

        emptyView = findViewById(R.id.tv_no_data_media);
        emptyView.setText(getString(R.string.no_s_added_yet, getString(R.string.media)));
        GridView albumGrid = findViewById(R.id.gv_albums_media);
        albumAdapter = new AlbumAdapter(this, albums);
        albumGrid.setAdapter(albumAdapter);
        // Position indexes albums directly because the grid's adapter shows exactly this list in
        // this order.
        albumGrid.setOnItemClickListener((parent, view, position, id) -> openAlbum(albums.get(position)));

        DateUtils.showProgress(this, getString(R.string.fetching_data));
        // Passes the same zero-date text that AppDataManager.since uses when no update mark is
        // stored; this activity answers the call itself through onResponse or onFailure.
        AppDataManager.getInstance().apiService.getAlbums("0000-00-00 00:00:00").enqueue(this);
    }

    public final void openAlbum(Album album) {
        Intent intent = new Intent(this, AlbumViewActivity.class);
        intent.putExtra("KEY_DATA", album);
        startActivity(intent);
    }

    @Override
    public void onResponse(Call call, Response response) {
        DateUtils.hideProgress();
        // A reply without a body leaves the albums shown earlier in place, but the empty text
        // below is still set from what the list holds.
        if (response.body() != null) {
            albums.clear();
            albums.addAll((ArrayList<Album>) response.body());
            albumAdapter.notifyDataSetChanged();
        }
        emptyView.setVisibility(albums.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        DateUtils.hideProgress();
        DateUtils.showError(this, true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes the screen, and the item is still passed on to the base class.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
