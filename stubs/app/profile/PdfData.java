package app.profile;

/**
 * Stand-in for the profile-format versions the profile installer picks by SDK level (four bytes each).
 */
public class PdfData {
    public static final byte[] SDK_24 = {'0', '0', '1', 0};
    public static final byte[] SDK_26 = {'0', '0', '5', 0};
    public static final byte[] SDK_27 = {'0', '0', '9', 0};
    public static final byte[] SDK_28 = {'0', '1', '0', 0};
    public static final byte[] SDK_31 = {'0', '1', '5', 0};
}
