/*
 * Stand-in for the video renderer event listener type UtilityStub implements.
 */
package video;

import decoder.DecoderStats;
import decoder.ReuseEvaluation;
import format.StreamFormat;

public interface VideoEventCallback {
    void onFrameSizeChanged(FrameSize size);

    void onDecoderReleased(String decoderName);

    void onDroppedFrames(int count, long elapsedMs);

    void onInputFormatChanged(StreamFormat format, ReuseEvaluation evaluation);

    void onFramesProcessed(int count, long offsetUs);

    void onEnabled(DecoderStats counters);

    void onCodecError(Exception error);

    void onDisabled(DecoderStats counters);

    void onFirstFrame(long timeUs, Object output);

    void onDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);
}
