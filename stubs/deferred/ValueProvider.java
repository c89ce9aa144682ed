package deferred;

/**
 * Stand-in for a deferred component's provider.
 */
public interface ValueProvider {
    Object get();
}
