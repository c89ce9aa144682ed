package persistence;

/**
 * Stand-in for the transport event store's API type; no member is touched.
 */
public interface EventStoreApi {
}
