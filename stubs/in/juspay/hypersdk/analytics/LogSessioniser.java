// Stand-in for Juspay's LogSessioniser (the Juspay SDK is not served here): collects the analytics
// events of one SDK session. Only the member a library-copy file touches.
package in.juspay.hypersdk.analytics;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class LogSessioniser {

    public final List<JSONObject> session = new ArrayList<>();

    public static void a(LogSessioniser sessioniser, JSONObject event) {
        sessioniser.session.add(event);
    }
}
