package maps;

/**
 * Stand-in for the map-ready callback the fragment delegate is given; no member is touched.
 */
public interface MapReadyCallback {
}
