/*
 * Stand-in for the media library's util statics WebSocketHandshake reads: the platform API level.
 */
package mediautil;

import android.os.Build;

public final class MediaUtil {
    public static final int apiLevel = Build.VERSION.SDK_INT;
}
