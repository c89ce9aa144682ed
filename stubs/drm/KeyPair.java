package drm;

/**
 * Stand-in for the DRM event dispatcher the copies read: the window index and the media period id.
 */
public class KeyPair {
    public int index;
    public v4.MediaPeriodId periodId;
}
