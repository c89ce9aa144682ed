package player;

/**
 * Stand-in for the playback info update TaskRunnable's case 22 applies.
 */
public class PlaybackUpdate {
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyReason;
    public int playWhenReadyReason;
    public PlaybackSnapshot snapshot;
}
