/*
 * Stand-in for the player listener MultiTaskAdapter's events call.
 */
package player;

import video.VideoSize;

public interface PlayerListener {
    void onCues(Object cueGroup);

    void onVideoSizeChanged(VideoSize videoSize);

    void onTracksChanged(TrackInfo tracks);
}
