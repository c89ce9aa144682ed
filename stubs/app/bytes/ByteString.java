package app.bytes;

/**
 * Stand-in for an immutable byte string.
 */
public class ByteString {
    public final byte[] data;

    public ByteString(byte[] data) {
        this.data = data;
    }
}
