package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a shrunk measurement request that MeasurementBridge hands to the service; with no measurement service here it does nothing.
 */
public class x0_2 implements Runnable {
    public final h1_2 service;
    public final String name;
    public final int kind;

    public x0_2(h1_2 service, String name, int kind) {
        this.service = service;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
