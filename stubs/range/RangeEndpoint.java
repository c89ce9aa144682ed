package range;

/**
 * Stand-in for a range endpoint; no member is touched.
 */
public class RangeEndpoint {
}
