package collect;

/**
 * Stand-in for the collection argument checks CueGroup calls.
 */
public final class Arguments {
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
