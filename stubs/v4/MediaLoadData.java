package v4;

/**
 * Stand-in for a media load's data; no member is touched.
 */
public class MediaLoadData {
}
