package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a shrunk measurement request that MeasurementBridge hands to the service; with no measurement service here it answers with no result.
 */
public class z0_2 implements Runnable {
    public final h1_2 service;
    public final g0_2 result;
    public final int kind;

    public z0_2(h1_2 service, g0_2 result, int kind) {
        this.service = service;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        result.set(null);
    }
}
