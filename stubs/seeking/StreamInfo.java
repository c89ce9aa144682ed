package seeking;

/**
 * Stand-in for FLAC stream info: sample rate and total samples.
 */
public class StreamInfo {
    public long sampleRate;
    public long totalSamples;
}
