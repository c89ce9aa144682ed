/*
 * Stand-in for the transport's SQLite event store: its clock, its config (maximum event age), the database and queries run on it.
 */
package persistence;

import android.database.sqlite.SQLiteDatabase;
import app.tasks.QueryFunction;

public abstract class EventStore implements EventStoreApi {
    public Clock clock;
    public Config config = new Config();

    public abstract SQLiteDatabase getDatabase();

    public abstract Object runQuery(QueryFunction query);

    /** A time source in milliseconds. */
    public interface Clock {
        long getTime();
    }

    /** The store's limits. */
    public static class Config {
        public long maxAgeMillis;
    }
}
