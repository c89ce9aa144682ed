package app.tasks;

/**
 * Stand-in for the shrunk database query function the transport copies run through the event store (a merge tag selects the query).
 */
public class QueryFunction {
    public final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }
}
