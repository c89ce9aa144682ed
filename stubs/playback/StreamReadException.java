/*
 * Stand-in for the media library's "no extractor could read the stream" failure.
 */
package playback;

import java.io.IOException;

public class StreamReadException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public StreamReadException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}
