package decoder;

/**
 * Stand-in for a decoder output buffer: its time, its flags and recycle() to hand it back; the int is the buffer's kind.
 */
public abstract class OutputBuffer {
    public final int kind;
    public long timeUs;
    public int flags;

    public OutputBuffer(int kind) {
        this.kind = kind;
    }

    public abstract void recycle();
}
