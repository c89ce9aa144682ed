/*
 * Stand-in for a byte buffer: bytes written at the end are read from the front; size is the count held.
 */
package app.bytes;

import java.util.Arrays;

public class Buffer {
    public long size;
    private byte[] bytes = new byte[0];

    public void write(byte[] source) {
        bytes = Arrays.copyOf(bytes, bytes.length + source.length);
        System.arraycopy(source, 0, bytes, bytes.length - source.length, source.length);
        size = bytes.length;
    }

    public byte readByte() {
        byte b = bytes[0];
        bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        size = bytes.length;
        return b;
    }

    public ByteString readByteString(long count) {
        ByteString result = new ByteString(Arrays.copyOfRange(bytes, 0, (int) count));
        bytes = Arrays.copyOfRange(bytes, (int) count, bytes.length);
        size = bytes.length;
        return result;
    }
}
