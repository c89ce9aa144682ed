package playback;

/**
 * Stand-in for a media timeline as BasePlayer walks it: empty or not, a window by index, and the next or previous window index for a repeat mode and shuffle flag.
 */
public abstract class WindowList {
    public abstract boolean isEmpty();

    public abstract WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs);

    public abstract int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled);

    public abstract int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled);
}
