package extractor;

/**
 * Stand-in for the media track output that discards what it is given.
 */
public class DiscardingTrackWriter implements TrackWriter {
}
