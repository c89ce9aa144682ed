package util;

import android.os.Build;

/**
 * Stand-in for the media library's platform statics: the API level.
 */
public final class Platform {
    public static final int apiLevel = Build.VERSION.SDK_INT;
}
