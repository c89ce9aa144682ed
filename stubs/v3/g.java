/*
 * Stand-in for the Cronet helper that builds an engine: this build has no Cronet provider, so there is none and callers fall back to the default HTTP stack.
 */
package v3;

import android.content.Context;
import org.chromium.net.CronetEngine;

public final class g {
    public static CronetEngine a(Context context) {
        return null;
    }
}
