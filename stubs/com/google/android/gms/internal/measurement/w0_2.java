package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a shrunk measurement request that MeasurementBridge hands to the service; with no measurement service here it answers with no result.
 */
public class w0_2 implements Runnable {
    public final h1_2 service;
    public final String origin;
    public final g0_2 result;
    public final int kind;

    public w0_2(h1_2 service, String origin, g0_2 result, int kind) {
        this.service = service;
        this.origin = origin;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        result.set(null);
    }
}
