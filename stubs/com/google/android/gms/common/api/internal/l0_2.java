/*
 * Stand-in for the shrunk log sink WebSocketHandshake's log methods write to: a minimum level a
 * and f(level, tag, message) writing to the platform debug log.
 */
package com.google.android.gms.common.api.internal;

import android.util.Log;

public class l0_2 {
    public int a;

    public void f(int level, String tag, String message) {
        Log.d(tag, message);
    }
}
