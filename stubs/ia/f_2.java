package ia;

/**
 * Stand-in for the messaging continuation that extracts the RPC result for a client.
 */
public class f_2 {
    public final Object client;

    public f_2(Object client) {
        this.client = client;
    }
}
