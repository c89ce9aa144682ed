/*
 * Stand-in for the shrunk keyset-writer factory.
 */
package com.google.android.gms.internal.firebase_auth_api;

import java.io.OutputStream;

public final class zzah {
    public static zzay zza(OutputStream out) {
        return new zzay(out);
    }
}
