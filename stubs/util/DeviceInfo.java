/*
 * Stand-in for the media library's platform statics: the SDK level.
 */
package util;

import android.os.Build;

public final class DeviceInfo {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;
}
