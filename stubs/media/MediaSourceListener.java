/*
 * Stand-in for the media source event listener the copies dispatch to.
 */
package media;

import v4.MediaPeriodId;

public interface MediaSourceListener {
    void dispatchEvent(int windowIndex, MediaPeriodId periodId, int arg);
}
