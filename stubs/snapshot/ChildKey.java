package snapshot;

/**
 * Stand-in for a database child key; PRIORITY is the priority key; keys are equal by name.
 */
public class ChildKey {
    public static final ChildKey PRIORITY = new ChildKey(".priority");
    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildKey && key.equals(((ChildKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
