/*
 * Base for players and helpers whose single `target` field takes a different role per constructor.
 * It may be a list for the playlist queries and the type 1 toString, a ComponentHost for detach,
 * an AztecText editor, or a WindowInfo that the window checks fill in place. The navigation
 * methods cast this to PlaybackEngine and read the window list, repeat mode and shuffle flag after
 * ensureThread. They route every jump through seekToInternal with a window index and either
 * C.TIME_UNSET or a clamped position. Each method only works when `target` and the runtime class
 * match its casts.
 */
package player;

import android.content.Context;
import android.text.Editable;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.C;
import com.google.android.gms.common.internal.h0_2;

import components.ApiCallback;
import components.AudioComponent;
import components.ComponentHost;
import components.ComponentProvider;
import components.VideoComponent;

import java.util.Arrays;
import java.util.List;

import org.wordpress.aztec.AztecText;

import playback.Playable;
import playback.PlaybackEngine;
import playback.WindowInfo;
import playback.WindowList;

public abstract class BasePlayer
        implements callbacks.Holder, Playable, ComponentProvider {


    /**
     * 4 comes from the ComponentHost constructor and 2 from the default one; toString only
     * special-cases 1.
     */
    public final int type;
    public final Object target;

    public BasePlayer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public BasePlayer(ComponentHost parameters) {
        this.type = 4;
        h0_2.i(parameters);
        this.target = parameters;
    }

    /**
     * Throws NullPointerException unless a subclass overrides it; the same holds for the next four
     * getters.
     */
    @Override
    public AudioComponent getAudioComponent() {
        throw null;
    }

    @Override
    public VideoComponent getVideoComponent() {
        throw null;
    }

    @Override
    public content.TextComponent getTextComponent() {
        throw null;
    }

    @Override
    public ApiCallback getDeviceComponent() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public List getPlaylist() {
        return (List) this.target;
    }

    @Override
    public boolean isPlaylistEmpty() {
        // The playlist also counts as empty when it has one entry that is itself empty.
        return ((List) this.target).isEmpty() || (((List) this.target).size() == 1 && ((items.Entry) ((List) this.target).get(0)).isEmpty());
    }

    public Editable getEditableText2() {
        // target must be an AztecText; the null check throws if the editor returns no text.
        Editable editableText = ((AztecText) this.target).getEditableText();
        Intrinsics.checkNotNullExpressionValue(editableText, "this.editor.editableText");
        return editableText;
    }

    public boolean isTrackSelected(int index) {
        PlaybackEngine player = (PlaybackEngine) this;
        player.ensureThread();
        // Reads the flag at index from the engine's available commands, after the thread check.
        return player.availableCommands.flags.bits.get(index);
    }

    public boolean isCurrentWindowSeekable() {
        PlaybackEngine player = (PlaybackEngine) this;
        WindowList w = player.getWindowList();
        // target must be the WindowInfo from the default constructor. getWindow fills it for the
        // current window, and an empty window list gives false without a lookup.
        return !w.isEmpty() && w.getWindow(player.getCurrentWindowIndex(), (WindowInfo) this.target, 0L).seekable;
    }

    public boolean isCurrentWindowDynamic() {
        PlaybackEngine player = (PlaybackEngine) this;
        WindowList w = player.getWindowList();
        return !w.isEmpty() && w.getWindow(player.getCurrentWindowIndex(), (WindowInfo) this.target, 0L).isDynamic();
    }

    public boolean isCurrentWindowLive() {
        PlaybackEngine player = (PlaybackEngine) this;
        WindowList w = player.getWindowList();
        return !w.isEmpty() && w.getWindow(player.getCurrentWindowIndex(), (WindowInfo) this.target, 0L).live;
    }

    /**
     * Looks up the window that getNextWindowIndex returns for the current one, treating repeat
     * mode 1 as 0. If such a window exists, it is sought at C.TIME_UNSET, with repeatCurrent true
     * when it is the current window. Example: current window 2 with lookup result 3 gives
     * seekToInternal(C.TIME_UNSET, 3, false). With no such window, a dynamic and seekable current
     * window is sought again at C.TIME_UNSET. Nothing happens on an empty window list or while the
     * engine is blocked.
     */
    public void seekToPrevious() {
        PlaybackEngine player = (PlaybackEngine) this;
        if (!player.getWindowList().isEmpty() && !player.isBlocked()) {

            WindowList w = player.getWindowList();
            boolean b;
            b = false;

            int prevWindowIndex;
            if (w.isEmpty()) {
                prevWindowIndex = -1;
            } else {
                int currentWindowIndex = player.getCurrentWindowIndex();
                player.ensureThread();
                int repeatMode = player.repeatMode;
                if (repeatMode == 1) {
                    repeatMode = 0;
                }

                player.ensureThread();
                boolean shuffleModeEnabled = player.shuffleModeEnabled;
                prevWindowIndex = w.getNextWindowIndex(currentWindowIndex, repeatMode, shuffleModeEnabled);
            }

            if (prevWindowIndex != -1) {
                b = true;
            }

            // The window is looked up again, with the same settings, before seeking.
            if (b) {
                w = player.getWindowList();
                int previousWindowIndex;
                if (w.isEmpty()) {
                    previousWindowIndex = -1;
                } else {
                    int currentWindowIndex2 = player.getCurrentWindowIndex();
                    player.ensureThread();
                    int repeatMode2 = player.repeatMode;
                    if (repeatMode2 == 1) {
                        repeatMode2 = 0;
                    }

                    player.ensureThread();
                    boolean shuffleModeEnabled2 = player.shuffleModeEnabled;
                    previousWindowIndex = w.getNextWindowIndex(currentWindowIndex2, repeatMode2, shuffleModeEnabled2);
                }

                if (previousWindowIndex != -1) {
                    if (previousWindowIndex == player.getCurrentWindowIndex()) {
                        this.seekToInternal(C.TIME_UNSET, player.getCurrentWindowIndex(), true);
                    } else {
                        this.seekToInternal(C.TIME_UNSET, previousWindowIndex, false);
                    }
                }
            } else if (this.isCurrentWindowDynamic() && this.isCurrentWindowSeekable()) {
                this.seekToInternal(C.TIME_UNSET, player.getCurrentWindowIndex(), false);
            }
        }
    }

    /**
     * The target is clamped to [0, duration], with no upper bound when duration is
     * C.TIME_UNSET. Example: at 5000 with msec -8000 the target is 0. At 58000 with msec
     * 5000 and duration 60000 it is 60000.
     */
    public void seekBy(int command, long msec) {
        PlaybackEngine player = (PlaybackEngine) this;
        long position = player.getCurrentPosition() + msec;
        long duration = player.getDuration();
        if (duration != C.TIME_UNSET) {
            position = Math.min(position, duration);
        }

        position = Math.max(position, 0L);
        // The seek stays in the current window.
        int windowIndex = player.getCurrentWindowIndex();
        this.seekToInternal(position, windowIndex, false);
    }

    /**
     * Looks up the window that getPreviousWindowIndex returns, treating repeat mode 1 as 0, and
     * moves there when the rules below allow. Example: at position 5000 the seek goes to 0 in the
     * current window. At position 2000, with the lookup giving window 4 from window 5, it goes to
     * window 4.
     */
    public void seekToNext() {
        PlaybackEngine player = (PlaybackEngine) this;
        if (!player.getWindowList().isEmpty() && !player.isBlocked()) {

            WindowList w = player.getWindowList();

            int nextWindowIndex;
            if (w.isEmpty()) {
                nextWindowIndex = -1;
            } else {
                int currentWindowIndex = player.getCurrentWindowIndex();
                player.ensureThread();
                int repeatMode = player.repeatMode;
                if (repeatMode == 1) {
                    repeatMode = 0;
                }

                player.ensureThread();
                boolean shuffleModeEnabled = player.shuffleModeEnabled;
                nextWindowIndex = w.getPreviousWindowIndex(currentWindowIndex, repeatMode, shuffleModeEnabled);
            }

            boolean b = nextWindowIndex != -1;


            // A dynamic window that is not live goes to the looked-up window if there is one;
            // otherwise it does nothing and never falls back to restarting at 0.
            if (this.isCurrentWindowDynamic() && !this.isCurrentWindowLive()) {
                if (b) {
                    w = player.getWindowList();
                    int nextWindowIndex2;
                    if (w.isEmpty()) {
                        nextWindowIndex2 = -1;
                    } else {
                        int currentWindowIndex2 = player.getCurrentWindowIndex();
                        player.ensureThread();
                        int repeatMode2 = player.repeatMode;
                        if (repeatMode2 == 1) {
                            repeatMode2 = 0;
                        }

                        player.ensureThread();
                        boolean shuffleModeEnabled2 = player.shuffleModeEnabled;
                        nextWindowIndex2 = w.getPreviousWindowIndex(currentWindowIndex2, repeatMode2, shuffleModeEnabled2);
                    }

                    if (nextWindowIndex2 != -1) {
                        // repeatCurrent is true when the lookup returns the current window.
                        if (nextWindowIndex2 == player.getCurrentWindowIndex()) {
                            this.seekToInternal(C.TIME_UNSET, player.getCurrentWindowIndex(), true);
                        } else {
                            this.seekToInternal(C.TIME_UNSET, nextWindowIndex2, false);
                        }
                    }
                }
            } else {
                if (b) {
                    long position = player.getCurrentPosition();
                    player.ensureThread();
                    // Within the first 3 seconds move to the adjacent window, otherwise restart the current one.
                    if (position <= 3000L) {
                        w = player.getWindowList();
                        int nextWindowIndex3;
                        if (w.isEmpty()) {
                            nextWindowIndex3 = -1;
                        } else {
                            int currentWindowIndex3 = player.getCurrentWindowIndex();
                            player.ensureThread();
                            int repeatMode3 = player.repeatMode;
                            if (repeatMode3 == 1) {
                                repeatMode3 = 0;
                            }

                            player.ensureThread();
                            boolean shuffleModeEnabled3 = player.shuffleModeEnabled;
                            nextWindowIndex3 = w.getPreviousWindowIndex(currentWindowIndex3, repeatMode3, shuffleModeEnabled3);
                        }

                        if (nextWindowIndex3 == -1) {
                            return;
                        }

                        if (nextWindowIndex3 == player.getCurrentWindowIndex()) {
                            this.seekToInternal(C.TIME_UNSET, player.getCurrentWindowIndex(), true);
                        } else {
                            this.seekToInternal(C.TIME_UNSET, nextWindowIndex3, false);
                        }

                        return;
                    }
                }

                // Reached when no adjacent window exists or the position is past 3000.
                this.seekToInternal(0L, player.getCurrentWindowIndex(), false);
            }
        }
    }

    public void detach() {
        // target must be a ComponentHost; its audio component is checked before release.
        AudioComponent off = ((ComponentHost) this.target).audioComponent;
        ComponentHost.checkComponent(off);
        off.release();
    }

    @Override
    public String toString() {
        String stringBuilder;
        switch (this.type) {
            case 1:
                StringBuilder string = new StringBuilder();


                // An empty list prints as an empty string; otherwise the output looks like
                // "values=[a, b]".
                if (!((List) this.target).isEmpty()) {
                    string.append("values=").append(Arrays.toString(((List) this.target).toArray()));
                }

                stringBuilder = string.toString();
                break;
            default:
                stringBuilder = super.toString();
        }

        return stringBuilder;
    }


    /**
     * Performs the seek for the navigation methods above; repeatCurrent is true only when the
     * chosen window equals the current one.
     */
    public abstract void seekToInternal(long positionMs, int windowIndex, boolean repeatCurrent);

    /**
     * The WindowInfo is scratch space that the window checks overwrite on each lookup.
     */
    public BasePlayer() {
        this.type = 2;
        this.target = new WindowInfo();
    }

}
