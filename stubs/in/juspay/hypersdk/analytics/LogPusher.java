// Stand-in for Juspay's LogPusher (the Juspay SDK is not served here): queues the SDK's analytics events
// (nothing is sent anywhere). Only the members library-copy files touch.
package in.juspay.hypersdk.analytics;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public final class LogPusher {

    public final List<Object> pending = new ArrayList<>();

    /** Queues one event. */
    public static void c(LogPusher pusher, JSONObject event) {
        pusher.pending.add(event);
    }

    /** Moves every entry of queue into the pusher's queue. */
    public static void b(LogPusher pusher, Queue queue) {
        while (!queue.isEmpty()) {
            pusher.pending.add(queue.poll());
        }
    }

    /** Queues every item. */
    public static void f(LogPusher pusher, Iterable items) {
        for (Object item : items) {
            pusher.pending.add(item);
        }
    }
}
