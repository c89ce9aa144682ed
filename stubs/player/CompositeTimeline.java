package player;

/**
 * Stand-in for the playlist timeline made of one child timeline per source.
 */
public abstract class CompositeTimeline extends MediaTimeline {
    public MediaTimeline[] childTimelines = new MediaTimeline[0];
}
