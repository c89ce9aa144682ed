package playback;

import java.util.List;

/**
 * Stand-in for the playlist type BasePlayer implements.
 */
public interface Playable {
    List getPlaylist();

    boolean isPlaylistEmpty();
}
