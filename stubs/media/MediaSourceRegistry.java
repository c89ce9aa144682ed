package media;

/**
 * Stand-in for the media source list as TypedHolder reads it (its event handler); the same object profile.TaskRunnable reads as a MediaSourceHolder.
 */
public class MediaSourceRegistry extends source.MediaSourceHolder {
    public Object eventHandler;
}
