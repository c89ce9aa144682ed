package format;

/**
 * Stand-in for the media format the copies read: its DRM data (null when none).
 */
public class StreamFormat {
    public Object drmData;
}
