package extractor;

import java.io.IOException;

import v4.ExtractorSink;

/**
 * Stand-in for a media extractor as WebSocketHandshake uses it: sniff the input, then init with
 * the output.
 */
public interface Extractor {
    boolean sniff(DefaultExtractorInput input) throws IOException;

    void init(ExtractorSink output);
}
