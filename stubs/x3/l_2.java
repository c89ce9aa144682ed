package x3;

/**
 * Stand-in for a media extractor output; no member is touched.
 */
public interface l_2 {
}
