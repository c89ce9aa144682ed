/*
 * Stand-in for a media extractor as WebSocketHandshake uses it: sniff the input, then init with
 * the output.
 */
package extractor;

import java.io.EOFException;

import playback.StreamReadException;

import v4.ExtractorSink;

public interface Extractor {
    boolean sniff(DefaultExtractorInput input) throws EOFException, StreamReadException;

    void init(ExtractorSink output);
}
