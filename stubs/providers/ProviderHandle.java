package providers;

/**
 * Stand-in for a component provider; no member is touched.
 */
public class ProviderHandle {
}
