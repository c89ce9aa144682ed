package video;

/**
 * Stand-in for a video size; no member is touched.
 */
public class VideoSize {
}
