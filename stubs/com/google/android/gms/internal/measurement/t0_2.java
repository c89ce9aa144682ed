/*
 * Stand-in for a shrunk measurement request that MeasurementBridge hands to the service; with no measurement service here it does nothing.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class t0_2 implements Runnable {
    public final h1_2 service;
    public final Bundle bundle;
    public final int kind;

    public t0_2(h1_2 service, Bundle bundle, int kind) {
        this.service = service;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
