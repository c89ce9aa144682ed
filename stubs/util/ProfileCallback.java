package util;

/**
 * Stand-in for the media library's parsable byte array as PlayerImpl builds it: from given bytes or a new array of a size.
 */
public class ProfileCallback {
    public byte[] data;
    public int position;
    public int limit;

    public ProfileCallback(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public ProfileCallback(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }
}
