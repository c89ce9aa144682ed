package selection;

/**
 * Stand-in for a track selection definition: the track group and the chosen track indices.
 */
public class TrackInput {
    public Object group;
    public int[] indices;
}
