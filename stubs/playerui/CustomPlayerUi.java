// Stand-in for android-youtube-player's DefaultPlayerUiController (its custom-ui artifact is not served
// here), under the name the code uses: the controls laid over a YouTubePlayerView. customViewContainer
// takes the app's own views; seekBarPanel's seek bar follows the playing second and seeks when dragged;
// auxiliaryControl plays/pauses, secondaryControl mutes/unmutes, extraControl toggles full screen.
package playerui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class CustomPlayerUi {

    public final View rootView;
    public final ViewGroup customViewContainer;
    public final SeekBarPanel seekBarPanel;
    public final ImageView extraControl;
    public final ImageView secondaryControl;
    public final ImageView auxiliaryControl;

    private boolean playing;
    private boolean muted;

    /** A row holding the seek bar; its progress and max are in seconds. */
    public static final class SeekBarPanel extends LinearLayout {

        private final SeekBar seekBar;

        SeekBarPanel(Context context) {
            super(context);
            seekBar = new SeekBar(context);
            addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }

        public SeekBar getSeekBar() {
            // Holds only the bar, while the library's YouTubePlayerSeekBar also shows elapsed and
            // total time as text beside it.
            return seekBar;
        }
    }

    public CustomPlayerUi(YouTubePlayerView playerView, final YouTubePlayer player) {
        Context context = playerView.getContext();
        FrameLayout root = new FrameLayout(context);
        rootView = root;
        customViewContainer = new FrameLayout(context);
        root.addView(customViewContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // These controls always stay visible, while the library's controller fades its controls
        // out after a delay during playback.
        LinearLayout controls = new LinearLayout(context);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        auxiliaryControl = control(context, android.R.drawable.ic_media_play, controls);
        seekBarPanel = new SeekBarPanel(context);
        controls.addView(seekBarPanel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        secondaryControl = control(context, android.R.drawable.ic_lock_silent_mode_off, controls);
        extraControl = control(context, android.R.drawable.ic_menu_crop, controls);
        root.addView(controls, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        auxiliaryControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playing) {
                    player.pause();
                } else {
                    player.play();
                }
            }
        });
        secondaryControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                muted = !muted;
                if (muted) {
                    player.mute();
                } else {
                    player.unMute();
                }
                secondaryControl.setImageResource(muted ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
            }
        });
        extraControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.toggleFullscreen();
            }
        });
        seekBarPanel.getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This seeks at every user step of a drag, while the library's seek bar seeks
                // once, when the touch ends.
                if (fromUser) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        player.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                playing = state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING;
                auxiliaryControl.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            }

            @Override
            public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                // Progress updates even mid-drag here, while the library's bar skips playback
                // updates as long as the user holds the thumb.
                seekBarPanel.getSeekBar().setProgress((int) second);
            }

            @Override
            public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
                seekBarPanel.getSeekBar().setMax((int) duration);
            }
        });
    }

    private static ImageView control(Context context, int icon, ViewGroup parent) {
        ImageView control = new ImageView(context);
        control.setImageResource(icon);
        control.setClickable(true);
        parent.addView(control);
        return control;
    }
}
