package app.hashing;

/**
 * Stand-in for the hash-code builder the geometry copy (AffineTransform) uses: each update folds
 * a double into value (31 * value + the double's bits hash). The int is the shrinker's merge tag.
 */
public final class HashBuilder {
    public final int kind;
    public int value;

    public HashBuilder(int kind) {
        this.kind = kind;
    }

    public void update(double d) {
        long bits = Double.doubleToLongBits(d);
        value = 31 * value + (int) (bits ^ (bits >>> 32));
    }
}
