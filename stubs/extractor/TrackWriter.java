package extractor;

/**
 * Stand-in for a media track output; no member is touched.
 */
public interface TrackWriter {
}
