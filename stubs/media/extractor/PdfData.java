/*
 * Stand-in for the simple decoder whose output buffers PooledBuffer returns under its lock.
 */
package media.extractor;

import java.util.ArrayDeque;

public class PdfData {
    public final Object lock = new Object();
    public Object[] availableOutputs = new Object[0];
    public int availableOutputCount;
    public final ArrayDeque queuedInputs = new ArrayDeque();
}
