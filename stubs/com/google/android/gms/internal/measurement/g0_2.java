/*
 * Stand-in for the shrunk measurement result future: set stores the answer bundle, v waits up to a timeout for it, w unwraps the value under "r" as the given type.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class g0_2 {
    private Bundle result;
    private boolean done;

    public synchronized void set(Bundle bundle) {
        result = bundle;
        done = true;
        notifyAll();
    }

    public synchronized Bundle v(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return result;
    }

    public static Object w(Bundle bundle, Class type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        if (value == null) {
            return null;
        }
        return type.cast(value);
    }
}
