package deferred;

/**
 * Stand-in for the handler told when a deferred component becomes available.
 */
public interface ResultHandler {
    void onResult(ValueProvider provider);
}
