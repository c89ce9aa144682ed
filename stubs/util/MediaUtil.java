package util;

/**
 * Stand-in for the media library's clamp.
 */
public final class MediaUtil {
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
