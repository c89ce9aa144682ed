package player;

import source.PeriodKey;

/**
 * Stand-in for the player's playback info: timeline, period key, requested and current position, and the current tracks.
 */
public class PlaybackSnapshot {
    public MediaTimeline timeline;
    public PeriodKey periodKey;
    public long requestedPositionUs;
    public long positionUs;
    public TrackInfo trackInfo;
}
