/*
 * Stand-in for the media subtitle type the media.extractor copies implement: cues at a time, event times and their count.
 */
package media.extractor;

import java.util.List;

public interface StringResponseCallback {
    List getItems(long timeUs);

    long getTime(int index);

    int getNextIndex(long timeUs);

    int getCount();
}
