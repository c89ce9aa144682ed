/*
 * Stand-in for the media library's util statics under this shrunk name: a is the SDK level, o decodes UTF-8 bytes.
 */
package q5;

import android.os.Build;
import java.nio.charset.StandardCharsets;

public final class h0_2 {
    public static final int a = Build.VERSION.SDK_INT;

    public static String o(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
