package app.ranges;

/**
 * Stand-in for a range that can overlap another: start and end inclusive.
 */
public class Bounds {
    public int start;
    public int end;

    public boolean overlaps(Bounds other) {
        return start <= other.end && other.start <= end;
    }
}
