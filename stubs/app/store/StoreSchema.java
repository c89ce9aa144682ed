package app.store;

/**
 * Stand-in for the transport event store's schema; no member is touched.
 */
public class StoreSchema {
}
