package intervals;

/**
 * Stand-in for the interval type compare.ValueComparator compares; no member is touched.
 */
public class Interval {
}
