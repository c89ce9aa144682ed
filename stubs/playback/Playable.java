/*
 * Stand-in for the playlist type BasePlayer implements.
 */
package playback;

import java.util.List;

public interface Playable {
    List getPlaylist();

    boolean isPlaylistEmpty();
}
