/*
 * Stand-in for the media playback listener type DummyImplementation implements.
 */
package playback;

import decoder.ReuseEvaluation;
import format.StreamFormat;

public interface PlaybackListener {
    void onException(Exception e);

    void onEvent(long id, long previousEventId, String description);

    void onProgress(int state, long position, long duration);

    void bind(StreamFormat format, ReuseEvaluation evaluation);

    void setEnabled(boolean enabled);

    void onError(Exception e);
}
