package manifest;

/**
 * Stand-in for a media manifest; no member is touched.
 */
public class Manifest {
}
