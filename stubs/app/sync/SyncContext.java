package app.sync;

/**
 * Stand-in for the database context: its runtime (the executor tasks run on).
 */
public class SyncContext {
    public Runtime runtime = new Runtime();

    /** The context's runtime. */
    public static class Runtime {
        public Object executor;
    }
}
