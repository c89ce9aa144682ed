package selection;

import bandwidth.BandwidthEstimator;

/**
 * Stand-in for the track selection factory type UtilityStub implements.
 */
public interface TrackFactory {
    TrackOutput[] createSelections(TrackInput[] definitions, BandwidthEstimator estimator);
}
