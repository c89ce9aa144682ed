package com.google.android.gms.common.internal;

/**
 * Stand-in for a shrunk Play-services callback type CallbackHub implements; no member of it is called here.
 */
public interface e_2 {
}
