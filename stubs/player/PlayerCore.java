/*
 * Stand-in for the player TaskRunnable's case 22 updates: pending acknowledgements and reasons, masking position, source holders and the snapshot it applies.
 */
package player;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayerCore {
    public int pendingAcks;
    public int pendingDiscontinuityReason;
    public boolean hasPendingDiscontinuity;
    public int pendingPlayWhenReadyReason;
    public PlaybackSnapshot playbackSnapshot;
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public final List sourceHolders = new ArrayList();
    public final PeriodInfo periodInfo = new PeriodInfo();

    public abstract void updatePlaybackSnapshot(PlaybackSnapshot snapshot, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int mediaItemTransitionReason, boolean repeatCurrentMediaItem);
}
