/*
 * Stand-in for the cloud-messaging RPC: sendRequest gives a pending reply continued with m(executor, continuation).
 */
package messaging;

import android.os.Bundle;
import java.util.concurrent.Executor;

public class MessengerRpc {
    public final java.util.List<Bundle> sent = new java.util.ArrayList<>();

    public Pending sendRequest(Bundle request) {
        // Only recorded: nothing is sent, so the reply never completes.
        sent.add(request);
        return new Pending();
    }

    /** A pending reply; continuations are kept in order. */
    public static class Pending {
        public final java.util.List<Object> continuations = new java.util.ArrayList<>();

        public Pending m(Executor executor, Object continuation) {
            continuations.add(continuation);
            return this;
        }
    }
}
