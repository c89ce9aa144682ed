package source;

/**
 * Stand-in for the media source list entry whose listener profile TaskRunnable dispatches to.
 */
public class MediaSourceHolder {
    public Object listener;
}
