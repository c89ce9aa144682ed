// Stand-in for Juspay's LogSessioniserExp (the Juspay SDK is not served here): collects the experimental
// analytics events of one SDK session. Only the member a library-copy file touches.
package in.juspay.hypersdk.analytics;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class LogSessioniserExp {

    public final List<JSONObject> session = new ArrayList<>();

    public static void d(LogSessioniserExp sessioniser, JSONObject event) {
        sessioniser.session.add(event);
    }
}
