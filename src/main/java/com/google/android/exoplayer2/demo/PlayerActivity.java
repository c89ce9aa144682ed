/*
 * Full-screen player for the URI in the starting intent. onCreate builds a black frame holding one
 * SurfaceView. onStart creates an ExoPlayer for the intent's data and starts playback, and onStop
 * releases it, so a player exists only while the screen is visible. A missing URI closes the
 * screen.
 */
package com.google.android.exoplayer2.demo;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

/**
 * Plays the video or audio whose URI the intent carries (action
 * com.google.android.exoplayer.demo.action.VIEW). Extras: "prefer_extension_decoders" (boolean)
 * and "MEDIA_TYPE" (boolean, true for audio, which needs no picture).
 */
public class PlayerActivity extends AppCompatActivity {

    /** Whether the track choice dialog is showing; its dismiss listener sets it back to false. */
    public boolean isShowingTrackSelectionDialog;

    private SurfaceView surfaceView;
    /**
     * Null before onStart and after onStop.
     */
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initializePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    private void initializePlayer() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri == null) {
            // A Vimeo link without a stream URL arrives with no data: nothing to play.
            finish();
            return;
        }
        boolean preferExtensionDecoders = intent.getBooleanExtra("prefer_extension_decoders", false);
        // PREFER tries extension decoders before the platform ones; otherwise extensions stay on
        // but come after the platform decoders of the same type.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this)
                .setExtensionRendererMode(preferExtensionDecoders
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        player = new ExoPlayer.Builder(this, renderersFactory).build();
        // With MEDIA_TYPE true the surface is never attached, so audio plays over the black
        // background.
        if (!intent.getBooleanExtra("MEDIA_TYPE", false)) {
            player.setVideoSurfaceView(surfaceView);
        }
        player.setMediaItem(MediaItem.fromUri(uri));
        player.setPlayWhenReady(true);
        // playWhenReady is set before prepare, so playback begins as soon as enough media is
        // buffered.
        player.prepare();
    }

    private void releasePlayer() {
        // Does nothing when initializePlayer returned early without building a player, as after a
        // missing URI.
        if (player != null) {
            player.release();
            // Cleared so a second release does nothing and the next onStart builds a fresh player.
            player = null;
        }
    }
}
