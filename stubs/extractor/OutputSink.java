package extractor;

/**
 * Stand-in for the media extractor output the copies implement: tracks and the seek map.
 */
public interface OutputSink {
    TrackWriter createTrack(int id, int type);

    void setSink(SeekInfo seekInfo);
}
