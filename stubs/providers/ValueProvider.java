package providers;

/**
 * Stand-in for a component value provider.
 */
public interface ValueProvider {
    Object get();
}
