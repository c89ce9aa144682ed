/*
 * Output buffer that fronts another StringResponseCallback and shifts its times by a fixed offset,
 * so callers see times in their own base. init binds the wrapped callback and the offset. The
 * query methods subtract the offset going in and add it coming out. recycle clears the buffer and
 * returns it to one of three pools chosen by mode, so init must run again before reuse.
 */
package media.extractor;

import app.transport.MultiTaskAdapter;

import java.util.ArrayDeque;
import java.util.List;

public final class PooledBuffer
        extends decoder.OutputBuffer
        implements StringResponseCallback {

    /**
     * 0 returns the buffer to a QueueOwner's deque, 1 to a PdfData array under its lock, and any
     * other value to the list of a MultiTaskAdapter's target.
     */
    public final int mode;

    /**
     * Pool owner; its type must match mode when recycle runs.
     */
    public Object owner;

    /**
     * Offset added to the wrapped callback's times.
     */
    public long subsampleOffsetUs;

    /**
     * Wrapped callback; it is null after recycle, and the query methods then fail.
     */
    public StringResponseCallback parent;

    public PooledBuffer(BufferSource owner, int mode) {
        super(2);
        this.mode = mode;
        this.owner = owner;
    }

    public final void init(long timeUs, StringResponseCallback wrapped, long subsampleOffsetUs) {
        this.timeUs = timeUs;

        this.parent = wrapped;
        // Long.MAX_VALUE means no separate offset, so the buffer time is used. Example: init(5000,
        // w, Long.MAX_VALUE) gives offset 5000, while init(5000, w, 2000) gives 2000.
        if (subsampleOffsetUs != Long.MAX_VALUE) {
            timeUs = subsampleOffsetUs;
        }

        this.subsampleOffsetUs = timeUs;
    }

    @Override
    public final List getItems(long timeUs) {
        StringResponseCallback wrapped = this.parent;

        // Throws NullPointerException if the buffer was recycled or never initialised.
        wrapped.getClass();
        // Moves the query into the wrapped time base: with offset 2000, timeUs 7000 asks for 5000.
        return wrapped.getItems(timeUs - this.subsampleOffsetUs);
    }

    @Override
    public final long getTime(int index) {
        StringResponseCallback wrapped = this.parent;

        wrapped.getClass();
        // Converts back to the caller's base, the inverse of getItems.
        return wrapped.getTime(index) + this.subsampleOffsetUs;
    }

    @Override
    public final int getNextIndex(long timeUs) {
        StringResponseCallback wrapped = this.parent;

        wrapped.getClass();
        return wrapped.getNextIndex(timeUs - this.subsampleOffsetUs);
    }

    @Override
    public final int getCount() {
        StringResponseCallback wrapped = this.parent;

        wrapped.getClass();
        return wrapped.getCount();
    }

    @Override
    public final void recycle() {
        switch (this.mode) {
            case 0:
                ArrayDeque pool = (ArrayDeque) ((QueueOwner) this.owner).freeBuffers;
                // The deque holds at most two free buffers and must not already contain this one,
                // so a double recycle fails here.
                util.Utils.checkState(pool.size() < 2);
                util.Utils.checkArgument(!pool.contains(this));
                // Flags and the wrapped callback are cleared in every branch, so the next init
                // starts clean.
                this.flags = 0;
                this.parent = null;
                pool.addFirst(this);
                break;
            case 1:
                PdfData owner = (PdfData) this.owner;
                synchronized (owner.lock) {
                    this.flags = 0;
                    this.parent = null;
                    // Stores this buffer in the next free slot and bumps the count.
                    owner.availableOutputs[owner.availableOutputCount++] = this;

                    // Wakes one thread waiting on the lock if any input is queued; the count is at
                    // least 1 here after the increment.
                    if (!owner.queuedInputs.isEmpty() && owner.availableOutputCount > 0) {
                        owner.lock.notify();
                    }
                    break;
                }
            default:
                subtitle.DecoderBuffers buffers = (subtitle.DecoderBuffers) ((MultiTaskAdapter) this.owner).target;

                this.flags = 0;
                this.parent = null;
                List available = buffers.available;
                available.add(this);
        }
    }

    /**
     * Creates a mode 2 buffer with no owner; owner must be set to a MultiTaskAdapter before
     * recycle is called.
     */
    public PooledBuffer() {
        super(2);
        this.mode = 2;
    }
}
