package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the shrunk one-argument visitor type TaggedHelper and AppServiceHub implement.
 */
public interface v_2 {
    Object f(o_2 value);
}
