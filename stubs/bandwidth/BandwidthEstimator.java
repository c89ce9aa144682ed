package bandwidth;

import decoder.DecoderStats;

/**
 * Stand-in for the media bandwidth meter type DummyImplementation implements.
 */
public interface BandwidthEstimator {
    void addListener(DecoderStats listener);

    void removeListener(DecoderStats listener);

    TransferObserver getStatus();
}
