package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.fennevan.schoolgoa.Activities.YoutubeWebPlayerActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import playerui.CustomPlayerUi;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import ui.UiStep;

/**
 * Builds the player's custom controls once the player is ready, and reacts to one specific
 * playback error.
 */
public final class YoutubePlayerListener extends AbstractYouTubePlayerListener {
    public final YoutubeWebPlayerActivity activity;
    public final View view;

    /**
     * Sets up the custom player UI and starts the video once the player is ready.
     *
     * @param activity {@link YoutubeWebPlayerActivity}
     * @param view     view added to the player UI
     */
    public YoutubePlayerListener(YoutubeWebPlayerActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        YoutubeWebPlayerActivity thisActivity = activity;
        CustomPlayerUi customPlayerUi = new CustomPlayerUi(
                thisActivity.youTubePlayerView, youTubePlayer
        );
        // Index 0 puts the supplied view first among the container's children, so it is drawn
        // beneath the others.
        customPlayerUi.customViewContainer.addView(view, 0);
        thisActivity.youTubePlayerView.setCustomPlayerUi(customPlayerUi.rootView);
        customPlayerUi.seekBarPanel.getSeekBar().setVisibility(View.INVISIBLE);
        customPlayerUi.extraControl.setVisibility(View.GONE);
        customPlayerUi.secondaryControl.setVisibility(View.GONE);
        customPlayerUi.auxiliaryControl.setVisibility(View.GONE);
        Lifecycle lifecycle = thisActivity.getLifecycle();
        String videoId = thisActivity.data;
        // The lifecycle goes along with the video id and a start offset of 0f: the video plays if
        // the activity is RESUMED, else it is only cued.
        boolean resumedState = lifecycle.getCurrentState() == Lifecycle.State.RESUMED;
        YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, lifecycle, videoId, 0f);
    }

    @Override
    public void onError(YouTubePlayer youTubePlayer, PlayerError error) {
        Log.e("YoutubeWebPlayer", "onError in listener: " + error);
        // Only the embedded-player error schedules work. runOnUiThread makes that work run on the
        // main thread whichever thread reports the error. All other errors are only logged.
        if (error == PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER) {
            activity.runOnUiThread(new UiStep(this, 12));
        }
    }
}
