/*
 * Stand-in for the media bandwidth meter type DummyImplementation implements.
 */
package bandwidth;

import decoder.DecoderStats;

public interface BandwidthEstimator {
    void addListener(DecoderStats listener);

    void removeListener(DecoderStats listener);

    TransferObserver getStatus();
}
