/*
 * BasePlayer subclass of type 0 that keeps a ListCallback as its target, along with plain playback
 * state fields and two ProfileCallback instances. Every seek request is refused.
 */
package player;

import input.ListCallback;

import util.ProfileCallback;
import util.Utils;

public final class PlayerImpl
        extends BasePlayer {


    public int playbackState;
    public boolean shuffleModeEnabled;
    public int currentWindowIndex;
    public boolean playWhenReady;

    public final ProfileCallback bufferedSamples;
    public final ProfileCallback encodedBuffers;

    public PlayerImpl(ListCallback listCallback) {
        // Type 0 makes toString fall back to Object.toString.
        super(listCallback, 0);
        this.bufferedSamples = new ProfileCallback(Utils.DEFAULT_DATA);
        this.encodedBuffers = new ProfileCallback(4);
    }

    /**
     * This reader has no playlist to seek in.
     */
    @Override
    public void seekToInternal(long positionMs, int windowIndex, boolean repeatCurrent) {
        throw new UnsupportedOperationException();
    }

}
