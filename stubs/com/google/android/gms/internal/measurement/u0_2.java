/*
 * Stand-in for a shrunk measurement request that MeasurementBridge hands to the service; with no measurement service here it does nothing.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class u0_2 implements Runnable {
    public final h1_2 service;
    public final String origin;
    public final String name;
    public final Bundle bundle;
    public final int kind;

    public u0_2(h1_2 service, String origin, String name, Bundle bundle, int kind) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
