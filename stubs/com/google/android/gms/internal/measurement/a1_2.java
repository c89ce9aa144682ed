package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a shrunk measurement request that MeasurementBridge hands to the service; with no measurement service here it answers with no result.
 */
public class a1_2 implements Runnable {
    public final h1_2 service;
    public final String origin;
    public final String name;
    public final boolean includeAll;
    public final g0_2 result;

    public a1_2(h1_2 service, String origin, String name, boolean includeAll, g0_2 result) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.includeAll = includeAll;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(null);
    }
}
