/*
 * Shows an album's photos as a swipeable slider, opening at a position from the intent, and
 * downloads the photo that is currently shown. onCreate fills the slider from the album's file
 * URLs, and the download menu action maps the slider's current position back to the same list to
 * pick the URL.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Album;
import com.fennevan.schoolgoa.Datatypes.FileDownload;

import app.listeners.SliderItemView;

import app.pickers.PickerContext;

import helpers.StaticHelpers;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

public class PhotoDetailActivity extends BaseCacheActivity {

    public Album album;
    public SliderLayout sliderLayout = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);

        album = (Album) getIntent().getSerializableExtra("KEY_DATA");
        // The start slide defaults to the first photo when the intent carries no position.
        int position = getIntent().getIntExtra("Key_slider_first_position", 0);

        sliderLayout = findViewById(R.id.iv_photo_detail);

        sliderLayout.setCustomIndicator((PagerIndicator) findViewById(R.id.custom_indicator));

        // Adds one photo slide for each file URL, in gallery order. Slide index therefore
        // equals file index.
        for (int i = 0; i < album.getGalleryFiles().size(); i++) {
            BaseSliderView sliderView = new SliderItemView(this, 0);

            sliderView.image((String) album.getGalleryFiles().get(i));
            sliderView.setScaleType(BaseSliderView.ScaleType.CenterInside);

            // add the slide to the layout's adapter and notify its observers
            sliderLayout.addSlider(sliderView);
        }

        // The position is applied only after all slides are added, so it can refer to any photo in
        // the album.
        sliderLayout.setCurrentPosition(position);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_photo_detail, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_download) {
            Log.d("PhotoDetailActivity", "download clicked");
            FileDownload fileDownload = new FileDownload();
            fileDownload.setId("img");
            // Because slide order equals file order, the slider's current position is the index of
            // the photo to download.
            fileDownload.setUrl((String) album.getGalleryFiles().get(sliderLayout.getCurrentPosition()));
            fileDownload.setClassType("Photo");
            // The file is saved with the jpg extension and tagged as a Photo with id "img";
            // PickerContext with code 15 is passed along for the download.
            StaticHelpers.startDownload(this, fileDownload, new PickerContext(this, 15), "jpg");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
