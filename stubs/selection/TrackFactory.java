/*
 * Stand-in for the track selection factory type UtilityStub implements.
 */
package selection;

import bandwidth.BandwidthEstimator;

public interface TrackFactory {
    TrackOutput[] createSelections(TrackInput[] definitions, BandwidthEstimator estimator);
}
