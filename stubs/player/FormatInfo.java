package player;

/**
 * Stand-in for a media format: its MIME type.
 */
public class FormatInfo {
    public String mimeType;
}
