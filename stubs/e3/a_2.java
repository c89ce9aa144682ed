/*
 * Stand-in for the messaging RPC client: its app a and r (send a request), giving a pending result continued with f(executor, continuation).
 */
package e3;

import android.os.Bundle;
import java.util.concurrent.Executor;

public class a_2 {
    public Object a;

    /**
     * Sends nothing and never completes here, unlike the real messaging client.
     */
    public Pending r(String token, String senderId, String scope, Bundle extras) {
        return new Pending();
    }

    /** A pending RPC result; continuations are kept in order. */
    public static class Pending {
        public final java.util.List<Object> continuations = new java.util.ArrayList<>();

        public Pending f(Executor executor, Object continuation) {
            continuations.add(continuation);
            return this;
        }
    }
}
