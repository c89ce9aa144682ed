package codec;

import player.FormatInfo;

/**
 * Stand-in for a media codec's info: its MIME type and whether it supports a format.
 */
public class AppData {
    public String mimeType;

    public boolean supports(FormatInfo format, boolean initialize) {
        return mimeType != null && mimeType.equals(format.mimeType);
    }
}
