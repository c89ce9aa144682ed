/*
 * Stand-in for the shrunk crypto registration call; there is nothing to register here.
 */
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public final class zzdj {
    public static void zza() throws GeneralSecurityException {
    }
}
