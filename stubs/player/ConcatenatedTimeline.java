package player;

/**
 * Stand-in for the concatenated timeline's shrunk constant read by TypedHolder.
 */
public class ConcatenatedTimeline {
    public static final int INDEX_OFFSET = 0;
}
