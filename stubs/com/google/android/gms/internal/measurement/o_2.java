package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the shrunk value the builder visitor is given; no member is touched.
 */
public class o_2 {
}
