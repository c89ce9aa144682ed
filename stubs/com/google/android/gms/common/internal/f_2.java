package com.google.android.gms.common.internal;

/**
 * Stand-in for the shrunk Play-services client base: zzq() hands out the bound service.
 */
public class f_2 {
    public Object service;

    public Object zzq() {
        return service;
    }
}
