package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for the shrunk key template; zza is the default one.
 */
public class zzdo {
    public static final zzdo zza = new zzdo();
}
