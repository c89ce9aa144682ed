/*
 * Plays a YouTube video inside a custom control overlay. onCreate reads the link and title from
 * the intent and turns the link into a video id with DateUtils.extractVideoId. It then builds
 * IFrame player options, inflates the overlay and wires its close and external-player clicks, and
 * initializes the player view manually with a YoutubePlayerListener that receives the overlay. The
 * view observes the activity lifecycle and is released in onDestroy. System bars are hidden
 * repeatedly, and the player height depends on orientation.
 */
package com.fennevan.schoolgoa.Activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.fennevan.manovikas.R;

import listeners.BaseActivity;
import app.listeners.YoutubeLinkClickListener;
import app.listeners.YoutubePlayerListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import helpers.DateUtils;

public class YoutubeWebPlayerActivity extends BaseActivity {

    public YouTubePlayerView youTubePlayerView;
    /**
     * The link exactly as received under "KEY_DATA". The video id extracted from it is held in
     * data.
     */
    public String rawData;
    public String data;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // hideSystemBars runs at creation, on every configuration change and whenever the window
        // regains focus.
        hideSystemBars();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams params = youTubePlayerView.getLayoutParams();
            // The player fills the screen in landscape. In portrait its height wraps its content.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            youTubePlayerView.setLayoutParams(params);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams params = youTubePlayerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            youTubePlayerView.setLayoutParams(params);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        youTubePlayerView = findViewById(R.id.ypv_avp);
        hideSystemBars();

        rawData = getIntent().getStringExtra("KEY_DATA");
        String title = getIntent().getStringExtra("KEY_DATA2");

        data = DateUtils.extractVideoId(rawData);

        YoutubePlayerListener playerListener;

        IFramePlayerOptions.Builder options = new IFramePlayerOptions.Builder();

        // In IFrame player terms, controls 0 hides the built-in controls so the custom overlay is
        // used, and rel 0 limits related videos to the same channel. An iv load policy of 1 shows
        // annotations, and a cc load policy of 1 shows captions.
        options.controls(0);
        options.rel(0);
        options.ivLoadPolicy(1);
        options.ccLoadPolicy(1);

        IFramePlayerOptions args = options.build();
        {
            // Registering the view as an observer lets it follow the activity's lifecycle.
            getLifecycle().addObserver(youTubePlayerView);
            // The overlay is inflated with the player as parent for layout parameters but is not
            // attached here; YoutubePlayerListener receives it.
            View customPlayerUi = getLayoutInflater().inflate(R.layout.lyt_custom_controls_video_player, youTubePlayerView, false);

            customPlayerUi.findViewById(R.id.iv_close_lccvp).setOnClickListener(new YoutubeLinkClickListener(this, 0));
            // This lookup searches the activity's own layout, not the unattached overlay, and gets
            // a different listener code from the overlay's close button.
            findViewById(R.id.iv_close_lccvp).setOnClickListener(new YoutubeLinkClickListener(this, 1));
            customPlayerUi.findViewById(R.id.iv_external_player_lccvp).setOnClickListener(new YoutubeLinkClickListener(this, 2));
            ((TextView) customPlayerUi.findViewById(R.id.tv_title_lccvp)).setText(title);

            customPlayerUi.findViewById(R.id.statusbar_view_lccvp).setVisibility(View.VISIBLE);
            playerListener = new YoutubePlayerListener(this, customPlayerUi);
        }
        // Manual initialize requires automatic initialization to be disabled, so the view must be
        // configured that way in the layout.
        if (youTubePlayerView.getEnableAutomaticInitialization()) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
        }
        youTubePlayerView.initialize(playerListener, true, args);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemBars();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player is released after the superclass has finished destroying the activity.
        youTubePlayerView.release();
    }
}
