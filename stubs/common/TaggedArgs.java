package common;

/**
 * Stand-in for the shrinker's merged argument holder the copies build (a value and a merge tag).
 */
public class TaggedArgs {
    public final Object value;
    public final int kind;

    public TaggedArgs(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
