/*
 * Stand-in for the subtitle type CallbackHub implements: event index and time, the event count type, and the cues at a time.
 */
package app.media;

import java.util.List;

public interface SubtitleSource {
    int getNextEventIndex(long timeUs);

    long getEventTime(int index);

    int getType();

    List getCues(long timeUs);
}
