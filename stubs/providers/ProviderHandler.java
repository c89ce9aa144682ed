package providers;

/**
 * Stand-in for the handler told when a deferred provider is provided.
 */
public interface ProviderHandler {
    void handle(ValueProvider provider);
}
