/*
 * Stand-in for the subtitle type TaggedHelper implements: event times by index, their count, and the cues at a time.
 */
package media.extractor;

import java.util.List;

public interface MediaListener {
    int indexOf(long timeUs);

    long valueAt(int index);

    List findSubjects(long timeUs);

    int size();
}
