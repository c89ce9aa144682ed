package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the shrunk measurement service core MeasurementBridge talks to: b runs a request; d counts locally generated ids.
 */
public class h1_2 {
    public long d;

    public void b(Runnable request) {
        request.run();
    }
}
