package drm;

import v4.MediaPeriodId;

/**
 * Stand-in for the DRM session event listener type TypedHolder implements.
 */
public interface DrmEventListener {
    void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId);

    void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId);

    void onDrmSessionError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error);
}
