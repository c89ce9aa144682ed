package source;

/**
 * Stand-in for the owner of a media load; no member is touched.
 */
public class MediaSourceHelper {
}
