package n0;

/**
 * Stand-in for a shrunk menu provider type; no member is touched.
 */
public interface r_2 {
}
