/*
 * Supplies an upload body under Cronet's UploadDataProvider contract from a file channel that c
 * yields on first need. Every operation goes through a(), which opens the channel once and shares
 * it: getLength reports the channel's full size, read fills the given buffer from the current
 * position, and rewind sets the position back to zero for a resend.
 */
package org.chromium.net;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;

/**
 * Upload body read from a FileChannel that is opened on first use, not in the constructor.
 */
public final class FileUploadProvider extends UploadDataProvider {

    public final FileChannelProvider c;

    /**
     * volatile so a thread that sees a non-null value also sees the fully opened channel.
     */
    public volatile FileChannel a;
    /**
     * Lock used only around the first open.
     */
    public final Object d = new Object();

    public FileUploadProvider(FileChannelProvider src) {
        c = src;
    }

    // Opens the channel on first use; the double check keeps it opened only once across threads.
    public FileChannel a() throws IOException {
        if (a == null) {
            synchronized (d) {
                if (a == null)
                    a = c.l();
            }
        }
        return a;
    }

    @Override
    public void close() throws IOException {
        // A channel that was never opened stays unopened; close does not open it just to close it.
        AbstractInterruptibleChannel closable = a;
        if (closable != null)
            closable.close();
    }

    @Override
    public long getLength() throws IOException {
        // This is the size of the whole channel, not of what is left after reads.
        return a().size();
    }

    @Override
    public void read(UploadDataSink uploadDataSink, ByteBuffer buffer) throws IOException {
        // An empty buffer could never take bytes, so it is rejected up front.
        if (!buffer.hasRemaining())
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");

        FileChannel channel = a();

        int readTotal = 0;
        // Retries while a read returns 0 bytes, and stops on the first bytes read or at end of
        // stream (-1).
        for (int read; readTotal == 0 && (read = channel.read(buffer)) != -1; readTotal += read) {
        }

        // false: no read is flagged as the final chunk.
        uploadDataSink.onReadSucceeded(false);
    }

    @Override
    public void rewind(UploadDataSink uploadDataSink) throws IOException {
        // Moving to position 0 lets the body be sent again from its first byte.
        a().position(0L);
        // The sink hears of success only after the position is reset; an exception from position
        // propagates instead.
        uploadDataSink.onRewindSucceeded();
    }
}
