/*
 * Stand-in for a media codec's info: its MIME type and whether it supports a format.
 */
package codec;

import player.FormatInfo;

public class AppData {
    public String mimeType;

    public boolean supports(FormatInfo format, boolean initialize) {
        return mimeType != null && mimeType.equals(format.mimeType);
    }
}
