package app.engine;

/**
 * Stand-in for the database repo: its context.
 */
public class SyncEngine {
    public Object context;
}
