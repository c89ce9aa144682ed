// Stand-in for Juspay's LogPusherExp (the Juspay SDK is not served here): queues the SDK's experimental
// analytics events (nothing is sent anywhere). Only the member a library-copy file touches.
package in.juspay.hypersdk.analytics;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class LogPusherExp {

    public final List<JSONObject> pending = new ArrayList<>();

    public static void e(LogPusherExp pusher, JSONObject event) {
        pusher.pending.add(event);
    }
}
