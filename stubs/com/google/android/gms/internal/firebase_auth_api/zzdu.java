/*
 * Stand-in for the shrunk keyset manager; without the Android keystore there is no keyset, so every use fails.
 */
package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class zzdu {
    public Handle zza() {
        return new Handle();
    }

    /** A keyset handle. */
    public static class Handle {
        public Primitive zze(Class type) throws GeneralSecurityException {
            throw new GeneralSecurityException("no keyset");
        }

        public Handle zzb() throws GeneralSecurityException {
            throw new GeneralSecurityException("no keyset");
        }

        public void zzh(zzay writer) throws GeneralSecurityException, IOException {
            throw new GeneralSecurityException("no keyset");
        }
    }

    /** A decrypting primitive. */
    public static class Primitive {
        public byte[] zza(byte[] ciphertext, byte[] contextInfo) throws GeneralSecurityException {
            throw new GeneralSecurityException("no keyset");
        }
    }
}
