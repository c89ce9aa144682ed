/*
 * Stand-in for the DRM session event listener the copies dispatch to.
 */
package drm;

import v4.MediaPeriodId;

public interface EventListener {
    void dispatchEvent(int windowIndex, MediaPeriodId periodId, int arg);
}
