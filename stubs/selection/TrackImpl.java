package selection;

/**
 * Stand-in for a fixed track selection over a group's chosen tracks.
 */
public class TrackImpl implements TrackOutput {
    public final Object group;
    public final int[] indices;
    public final int type;
    public final int reason;

    public TrackImpl(Object group, int[] indices, int type, int reason) {
        this.group = group;
        this.indices = indices;
        this.type = type;
        this.reason = reason;
    }
}
