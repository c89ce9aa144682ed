/*
 * Stand-in for the player BasePlayer's seek helpers cast themselves to: its timeline, current window and position, repeat and shuffle modes, and the available commands.
 */
package playback;

import android.util.SparseBooleanArray;

public abstract class PlaybackEngine extends player.BasePlayer {
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public Commands availableCommands = new Commands();

    public abstract void ensureThread();

    public abstract WindowList getWindowList();

    public abstract int getCurrentWindowIndex();

    public abstract boolean isBlocked();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    /** The available player commands, as a set of flag bits. */
    public static class Commands {
        public final Flags flags = new Flags();
    }

    /** A set of int flags. */
    public static class Flags {
        public final SparseBooleanArray bits = new SparseBooleanArray();
    }
}
