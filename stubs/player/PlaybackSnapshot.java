/*
 * Stand-in for the player's playback info: timeline, period key, requested and current position, and the current tracks.
 */
package player;

import source.PeriodKey;

public class PlaybackSnapshot {
    public MediaTimeline timeline;
    public PeriodKey periodKey;
    public long requestedPositionUs;
    public long positionUs;
    public TrackInfo trackInfo;
}
