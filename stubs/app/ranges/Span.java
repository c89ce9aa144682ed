package app.ranges;

/**
 * Stand-in for a keyed span over a range.
 */
public class Span {
    public Object key;
    public Bounds range;
}
