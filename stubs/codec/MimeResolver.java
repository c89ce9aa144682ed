/*
 * Stand-in for the codec utility's alternative MIME type: the format's own type here.
 */
package codec;

import player.FormatInfo;

public final class MimeResolver {
    public static String resolveMimeType(FormatInfo format) {
        return format.mimeType;
    }
}
