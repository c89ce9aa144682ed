/*
 * Stand-in for the media extractor input WebSocketHandshake.sniffAndExtract builds over a reader:
 * the read position and the peek position ahead of it.
 */
package extractor;

import media.DataReader;

public class DefaultExtractorInput {
    public final DataReader reader;
    public long position;
    public long length;
    public int peekPosition;

    public DefaultExtractorInput(DataReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }
}
