package media;

/**
 * Stand-in for the media player id; no member is touched.
 */
public class PlayerId {
}
