package app.connection;

/**
 * Stand-in for OkHttp's stream allocation as the websocket copy uses it, over the served one: stop new streams, and the connection (its socket only; the served connection keeps its streams private).
 */
public class StreamAllocation extends app.net.Transmitter {
    public final okhttp3.internal.connection.StreamAllocation allocation;

    public StreamAllocation(okhttp3.internal.connection.StreamAllocation allocation) {
        this.allocation = allocation;
    }

    public void noNewStreams() {
        allocation.noNewStreams();
    }

    /**
     * Throws when no connection is held, where OkHttp's call gives null.
     */
    public RealConnection connection() {
        RealConnection connection = new RealConnection();
        connection.socket = allocation.connection().socket();
        return connection;
    }
}
