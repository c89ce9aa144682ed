package v4;

/**
 * Stand-in for the media period id the copies pass along with window indexes: the period uid, the window sequence number, and a copy under another period uid.
 */
public class MediaPeriodId {
    public Object periodUid;
    public long windowSequenceNumber;

    /**
     * Always a new copy; ExoPlayer returns itself for an equal uid.
     */
    public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
        MediaPeriodId copy = new MediaPeriodId();
        copy.periodUid = newPeriodUid;
        copy.windowSequenceNumber = windowSequenceNumber;
        return copy;
    }
}
