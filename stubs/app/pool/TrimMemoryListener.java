package app.pool;

/**
 * Stand-in for the listener type that TrimMemoryRegistry adds and removes (a consumer of the
 * trim-memory level).
 */
public interface TrimMemoryListener {
    void accept(Object level);
}
