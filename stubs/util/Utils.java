/*
 * Stand-in for the media library's util and assertion statics the copies call.
 */
package util;

import java.util.ArrayList;
import java.util.List;

public final class Utils {
    public static final byte[] DEFAULT_DATA = {0, 0, 0, 1};

    public static ArrayList toArrayList(List list) {
        return new ArrayList(list);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
