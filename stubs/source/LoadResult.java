package source;

/**
 * Stand-in for a media load result; no member is touched.
 */
public class LoadResult {
}
