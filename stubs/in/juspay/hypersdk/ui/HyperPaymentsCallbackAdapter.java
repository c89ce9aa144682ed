// Stand-in for Juspay's HyperPaymentsCallbackAdapter (the Juspay SDK is not served here): receives the
// payment page's events ("hide_loader", "process_result", "backpressed"...) as JSON objects.
package in.juspay.hypersdk.ui;

import in.juspay.hypersdk.data.JuspayResponseHandler;

import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {

    public abstract void onEvent(JSONObject data, JuspayResponseHandler handler);
}
