/*
 * Stand-in for the DRM session event listener type TypedHolder implements.
 */
package drm;

import v4.MediaPeriodId;

public interface DrmEventListener {
    void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId);

    void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId);

    void onDrmSessionError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error);
}
