package drm;

import v4.MediaPeriodId;

/**
 * Stand-in for the DRM session event listener the copies dispatch to.
 */
public interface EventListener {
    void dispatchEvent(int windowIndex, MediaPeriodId periodId, int arg);
}
