// Stand-in for android-youtube-player's default player controls (the custom-ui artifact is not served):
// a root view holding a container for the app's own views, a seek-bar panel that follows the
// playing second, and three control buttons the app may hide.
package playerui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class CustomPlayerUi {

    /** The seek bar row. */
    public static class SeekBarPanel {
        private final SeekBar seekBar;

        SeekBarPanel(SeekBar seekBar) {
            this.seekBar = seekBar;
        }

        public SeekBar getSeekBar() {
            return seekBar;
        }
    }

    public final View rootView;
    public final ViewGroup customViewContainer;
    public final SeekBarPanel seekBarPanel;
    public final View extraControl;
    public final View secondaryControl;
    public final View auxiliaryControl;

    public CustomPlayerUi(YouTubePlayerView playerView, YouTubePlayer player) {
        FrameLayout root = new FrameLayout(playerView.getContext());
        customViewContainer = new FrameLayout(playerView.getContext());
        root.addView(customViewContainer, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout controls = new LinearLayout(playerView.getContext());
        SeekBar seekBar = new SeekBar(playerView.getContext());
        controls.addView(seekBar, new LinearLayout.LayoutParams(0, -2, 1f));
        extraControl = new ImageView(playerView.getContext());
        secondaryControl = new ImageView(playerView.getContext());
        auxiliaryControl = new ImageView(playerView.getContext());
        controls.addView(extraControl);
        controls.addView(secondaryControl);
        controls.addView(auxiliaryControl);
        root.addView(controls, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
        rootView = root;
        seekBarPanel = new SeekBarPanel(seekBar);
        // The seek bar shows the video's length and the second now playing.
        player.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
                seekBar.setMax((int) duration);
            }

            @Override
            public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                seekBar.setProgress((int) second);
            }
        });
    }
}
