package c5;

/**
 * Stand-in for the media parsable bit array the PAT reader reads: its data b, p sets the position, i reads bits, s skips bits.
 */
public abstract class f_2 {
    public byte[] b = new byte[4];

    public abstract void p(int position);

    public abstract int i(int bits);

    public abstract void s(int bits);
}
