package app.store;

/**
 * Stand-in for the transport event store's config; DEFAULT keeps events for a week, up to 10 MB.
 */
public class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(10L * 1024 * 1024, 7L * 24 * 60 * 60 * 1000);
    public final long maxStorageSizeInBytes;
    public final long eventCleanUpAge;

    public StoreConfig(long maxStorageSizeInBytes, long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.eventCleanUpAge = eventCleanUpAge;
    }
}
