package com.google.android.gms.common.api;

/**
 * Stand-in for the shrunk Play-services Api descriptor UtilityStub is built with; no member is touched.
 */
public class i_2 {
}
