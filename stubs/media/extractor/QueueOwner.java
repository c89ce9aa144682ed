/*
 * Stand-in for the cues decoder that owns a queue of free output buffers.
 */
package media.extractor;

import java.util.ArrayDeque;

public class QueueOwner {
    public Object freeBuffers = new ArrayDeque();
}
