package app.lazy;

/**
 * Stand-in for a provider type: get() gives the value.
 */
public interface LazyValue {
    Object get();
}
