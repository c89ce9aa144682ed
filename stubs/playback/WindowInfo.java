package playback;

/**
 * Stand-in for a media timeline window: seekable, live and dynamic flags.
 */
public class WindowInfo {
    public boolean seekable;
    public boolean live;
    public boolean dynamic;

    public boolean isDynamic() {
        return dynamic;
    }
}
