/*
 * Packs several unrelated roles into one pair of fields, and the constructor decides what `bits`
 * and `delegate` mean. As a bit set (type 4), each instance holds 64 bits and links to the next 64
 * through `delegate`, so an index i ≥ 64 is handed down the chain as i − 64, and inserts and
 * removals carry one bit across each link. As a source input (type 2), it forwards reads to the
 * wrapped input and reports positions and length minus the offset in `bits`. It also serves as a
 * one-event cue list whose single time is `bits`, and as an exception accumulator whose deadline
 * is `bits`. Methods cast `delegate` without checking, so each one works only on an instance built
 * for that role.
 */
package media.extractor;

import android.os.SystemClock;

import collect.ArrayBackedList;
import collect.FrozenList;
import collect.ListCursor;

import com.google.android.gms.common.internal.h0_2;

import input.ListCallback;
import input.OutputSink;
import input.RetrofitClient;
import input.SourceInput;

import java.io.IOException;
import java.util.List;

public final class ChainedBitSet
        implements StringResponseCallback, SourceInput, OutputSink {

    /**
     * Chooses the toString form: 4 prints the chained bits, and any other value falls back to
     * Object.toString.
     */
    public final int type;

    /**
     * Low 64 bits of the set at this link; in the other roles it is the offset, the event time or
     * the deadline.
     */
    public long bits;
    /**
     * Depending on the role, this is the next ChainedBitSet link, the wrapped SourceInput or
     * OutputSink, the cue list, or the pending exception.
     */
    public Object delegate;

    public ChainedBitSet(int type, long bits, Object delegate) {
        this.type = type;
        this.bits = bits;
        this.delegate = delegate;
    }

    // Shifts the bits from i upwards by one, carrying the top bit into the chained word.
    public void insertBit(int i, boolean bit) {
        if (i >= 64) {
            this.ensureDelegate();
            ((ChainedBitSet) this.delegate).insertBit(i - 64, bit);
        } else {
            // Bit 63 falls off during the left shift, so it is saved here to become bit 0 of the
            // next link.
            boolean lastBit = (this.bits & Long.MIN_VALUE) != 0L;

            // Mask of the bits below i, which stay in place; for example, i = 3 gives 0b111.
            long highMask = (1L << i) - 1L;

            // Bits at i and above move up one, leaving a gap at i. Example: bits 0b1011 with i = 1
            // gives (0b1010 << 1) | 0b1 = 0b10101, and then bit 1 is set or cleared.
            this.bits = ((this.bits & ~highMask) << 1) | (this.bits & highMask);
            if (bit) {
                this.set(i);
            } else {
                this.clear(i);
            }

            // An existing next link must shift as well even when the carried bit is 0, or its
            // contents would stay misaligned by one. A new link is only created when a set bit
            // would otherwise be lost.
            if (lastBit || this.delegate != null) {
                this.ensureDelegate();
                ((ChainedBitSet) this.delegate).insertBit(0, lastBit);
            }
        }
    }

    /**
     * Appends an empty type 4 link. It is called by set, get, insertBit and removeBit, so even
     * reading an index past the end grows the chain.
     */
    public void ensureDelegate() {
        if (this.delegate == null) {

            this.delegate = new ChainedBitSet(4);
        }
    }

    /**
     * Recurses one link per 64 bits: set(130) becomes set(66) on the second link and set(2) on the
     * third.
     */
    public void set(int i) {
        if (i >= 64) {
            this.ensureDelegate();
            ((ChainedBitSet) this.delegate).set(i - 64);
        } else {
            this.bits |= 1L << i;
        }
    }

    // Keeps the first exception for 100 ms and throws it, with later ones suppressed, once that time has passed.
    public void accumulateException(Exception exception) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Here `delegate` holds the pending exception and `bits` the time after which it is
            // thrown. The first call opens the window, so it never throws at once.
            if ((Exception) this.delegate == null) {
                this.delegate = exception;
                this.bits = 100L + elapsedRealtime;
            }
            // Once the deadline passes, the current call's exception is attached to the pending
            // one as suppressed, and the pending one is thrown. Exceptions passed in by calls
            // before the deadline are not kept.
            if (elapsedRealtime >= this.bits) {
                Throwable pending = (Exception) this.delegate;
                // Throwable.addSuppressed rejects self-suppression, so the same exception object
                // is not added to itself.
                if (pending != exception) {
                    pending.addSuppressed(exception);
                }
                Exception toThrow = (Exception) this.delegate;
                // Clearing the pending exception before throwing lets the next call open a fresh
                // 100 ms window.
                this.delegate = null;
                throw toThrow;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown, checked exceptions included, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Zeroes every link but keeps the chain allocated.
     */
    public void clearAll() {
        this.bits = 0L;
        if (this.delegate != null) {

            ((ChainedBitSet) this.delegate).clearAll();
        }
    }

    /**
     * Counts the set bits below index i. Example: bits 0b1011 with i = 2 masks to 0b11, so the
     * count is 2. For i ≥ 64, this link's full count is added to the next link's count below i −
     * 64; without a next link, all 64 bits are counted.
     */
    public int cardinality(int i) {
        if (this.delegate == null) {
            return i >= 64 ? Long.bitCount(this.bits) : Long.bitCount(this.bits & (1L << i) - 1L);
        } else {

            return i < 64 ? Long.bitCount(this.bits & (1L << i) - 1L) : ((ChainedBitSet) this.delegate).cardinality(i - 64) + Long.bitCount(this.bits);
        }
    }

    /**
     * Higher links come first, joined by "xx". Long.toBinaryString drops leading zeros, so link
     * widths in the output vary.
     */
    @Override
    public String toString() {
        String text;
        switch (this.type) {
            case 4:
                if (this.delegate == null) {
                    text = Long.toBinaryString(this.bits);
                } else {

                    text = ((ChainedBitSet) this.delegate).toString() + "xx" + Long.toBinaryString(this.bits);
                }

                return text;
            default:
                text = super.toString();
                return text;
        }
    }

    /**
     * Unlike set, this does not create a link for i ≥ 64, since bits past the chain already read
     * as 0.
     */
    public void clear(int i) {
        if (i >= 64) {
            if (this.delegate != null) {
                ((ChainedBitSet) this.delegate).clear(i - 64);
            }
        } else {
            this.bits &= ~(1L << i);
        }
    }

    /**
     * The SourceInput methods forward to the wrapped input; only the position and length queries
     * subtract the offset in `bits`.
     */
    @Override
    public int skip(int length) {
        return ((SourceInput) this.delegate).skip(length);
    }


    /**
     * Single-event view: the one event at time `bits` is next (index 0) only while it lies
     * strictly after timeUs.
     */
    @Override
    public final int getNextIndex(long timeUs) {
        return this.bits > timeUs ? 0 : -1;
    }

    @Override
    public final long getTime(int index) {
        // Index 0 is the only valid index.
        util.Utils.checkArgument(index == 0);
        return this.bits;
    }

    @Override
    public final int getCount() {
        return 1;
    }

    /**
     * Builds a type 6 instance whose `delegate` is the given text component.
     */
    public ChainedBitSet(content.TextComponent textComponent) {
        this.type = 6;
        h0_2.i(textComponent);
        this.delegate = textComponent;
    }


    @Override
    public final List getItems(long timeUs) {
        // Returns the cue list held in `delegate` from time `bits` onward, and an empty list
        // before that.
        if (timeUs >= this.bits) {
            return (FrozenList) this.delegate;
        }
        ListCursor emptyCursor = FrozenList.EMPTY_CURSOR;
        return ArrayBackedList.EMPTY;
    }


    /**
     * Wraps the listener together with this instance before passing it on.
     */
    @Override
    public final void setSeekInfo(RetrofitClient listener) {
        ((OutputSink) this.delegate).setSeekInfo(new wrappers.WrappedSeekInfo(this, listener));
    }

    @Override
    public final long getPosition() {
        // Reports the position relative to the offset; for example, an underlying position of 1500
        // with offset 1000 reports 500.
        return ((SourceInput) this.delegate).getPosition() - this.bits;
    }

    @Override
    public final boolean tryReadFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return ((SourceInput) this.delegate).tryReadFully(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public final void advancePeekPosition(int length) {
        ((SourceInput) this.delegate).advancePeekPosition(length);
    }

    @Override
    public final boolean tryPeekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return ((SourceInput) this.delegate).tryPeekFully(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public final void skipFully(int length) {
        ((SourceInput) this.delegate).skipFully(length);
    }

    @Override
    public final long getPeekPosition() {
        return ((SourceInput) this.delegate).getPeekPosition() - this.bits;
    }

    @Override
    public final long getLength() {
        return ((SourceInput) this.delegate).getLength() - this.bits;
    }

    @Override
    public final void finishTracks() {
        ((OutputSink) this.delegate).finishTracks();
    }

    @Override
    public final ListCallback openTrack(int what, int flags) {
        return ((OutputSink) this.delegate).openTrack(what, flags);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return ((SourceInput) this.delegate).read(buffer, offset, length);
    }

    @Override
    public final int peek(int offset, int length, byte[] buffer) {
        return ((SourceInput) this.delegate).peek(offset, length, buffer);
    }

    @Override
    public final void resetPeekPosition() {
        ((SourceInput) this.delegate).resetPeekPosition();
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) {
        ((SourceInput) this.delegate).readFully(buffer, offset, length);
    }

    @Override
    public final void peekFully(int offset, int length, byte[] buffer) {
        ((SourceInput) this.delegate).peekFully(offset, length, buffer);
    }

    /**
     * Like set, reading an index past the chain appends empty links, so get(200) on a single link
     * allocates three more.
     */
    public final boolean get(int i) {
        if (i >= 64) {
            this.ensureDelegate();
            return ((ChainedBitSet) this.delegate).get(i - 64);
        } else {
            return (this.bits & 1L << i) != 0L;
        }
    }

    // Shifts the bits above i down by one, pulling bit 0 of the chained word into bit 63.
    public final boolean removeBit(int i) {
        if (i >= 64) {
            this.ensureDelegate();
            return ((ChainedBitSet) this.delegate).removeBit(i - 64);
        } else {
            long bit = 1L << i;

            // Records the removed bit's value so it can be returned.
            boolean removed = (this.bits & bit) != 0L;

            // Clearing bit i first keeps it from reappearing, since rotateRight carries bit 0
            // round to bit 63 when i = 0.
            this.bits &= ~bit;
            long lowMask = bit - 1L;
            // Bits above i move down one over the gap, and bits below stay. Example: bits 0b10110
            // with i = 1 clears to 0b10100, lowMask is 0b1, and the rotate gives 0b1010.
            this.bits = (this.bits & lowMask) | Long.rotateRight(~lowMask & this.bits, 1);
            // The next link's bit 0 fills bit 63 and is then removed from that link, so the shift
            // cascades down the whole chain.
            if (this.delegate != null) {
                if (((ChainedBitSet) this.delegate).get(0)) {
                    this.set(63);
                }

                ((ChainedBitSet) this.delegate).removeBit(0);
            }

            return removed;
        }
    }


    /**
     * The wrapped input must already be at or past `length`. Positions and length are then
     * reported relative to that offset, so the reported position starts non-negative.
     */
    public ChainedBitSet(SourceInput input, long length) {
        this.type = 2;

        this.delegate = input;
        util.Utils.checkArgument(input.getPosition() >= length);
        this.bits = length;
    }

    /**
     * Creates an empty link with `bits` at 0 and no delegate; ensureDelegate builds links with
     * type 4.
     */
    public ChainedBitSet(int type) {
        this.type = type;
        switch (type) {
            case 5:
                break;
            default:
                this.bits = 0L;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape undeclared; the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
