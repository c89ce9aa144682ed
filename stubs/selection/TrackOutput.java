package selection;

/**
 * Stand-in for a track selection; no member is touched.
 */
public interface TrackOutput {
}
