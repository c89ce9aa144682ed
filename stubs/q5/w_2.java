package q5;

/**
 * Stand-in for the media parsable byte array as the PAT reader reads it: u() an unsigned byte, G skips bytes, a() bytes left, e copies bytes into an array.
 */
public abstract class w_2 {
    public abstract int u();

    public abstract void G(int bytes);

    public abstract int a();

    public abstract void e(int offset, int length, byte[] target);
}
