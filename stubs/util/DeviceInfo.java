package util;

import android.os.Build;

/**
 * Stand-in for the media library's platform statics: the SDK level.
 */
public final class DeviceInfo {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;
}
