/*
 * Stand-in for the transport's SQLite event store as CallbackHub's provider builds it from its clocks, config and schema.
 */
package app.store;

import app.time.TickSource;
import app.time.TimeSource;

public class LocalStore {
    public final TimeSource wallClock;
    public final TickSource clock;
    public final StoreConfig config;
    public final StoreSchema schema;

    public LocalStore(TimeSource wallClock, TickSource clock, StoreConfig config, StoreSchema schema) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.config = config;
        this.schema = schema;
    }
}
