/*
 * Stand-in for the media extractor input ChainedBitSet implements and forwards to.
 */
package input;

import java.io.IOException;

/**
 * Unlike the media library's extractor input, only read here declares IOException.
 */
public interface SourceInput {
    int skip(int length);

    long getPosition();

    boolean tryReadFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void advancePeekPosition(int length);

    boolean tryPeekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void skipFully(int length);

    long getPeekPosition();

    long getLength();

    int read(byte[] buffer, int offset, int length) throws IOException;

    int peek(int offset, int length, byte[] buffer);

    void resetPeekPosition();

    void readFully(byte[] buffer, int offset, int length);

    void peekFully(int offset, int length, byte[] buffer);
}
