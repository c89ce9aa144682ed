// Stand-in for Juspay's HyperServices (the Juspay SDK is not served here): the SDK's session. Only the
// members library-copy files touch: it keeps the last payload, the last error and the fragment manager
// it is given, and logs them.
package in.juspay.services;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import org.json.JSONObject;

public final class HyperServices {

    public JSONObject lastPayload;
    public Throwable lastError;
    public FragmentManager fragmentManager;

    public static void i(HyperServices services, JSONObject payload) {
        services.lastPayload = payload;
        Log.d("HyperServices", "process: " + payload);
    }

    public static void d(HyperServices services, Throwable error) {
        services.lastError = error;
        Log.e("HyperServices", "error", error);
    }

    public static void j(HyperServices services, FragmentManager fragmentManager) {
        services.fragmentManager = fragmentManager;
    }
}
