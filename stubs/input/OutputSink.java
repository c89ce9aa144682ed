package input;

/**
 * Stand-in for the media extractor output ChainedBitSet implements and forwards to.
 */
public interface OutputSink {
    ListCallback openTrack(int id, int type);

    void finishTracks();

    void setSeekInfo(RetrofitClient seekMap);
}
