/*
 * Stand-in for the shrunk keyset-manager builder: it records the keyset name, template and master key, and building fails because this build has no Android keystore.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;
import java.io.IOException;
import java.security.GeneralSecurityException;

public class zzdt {
    public String keysetName;
    public String prefName;
    public zzdo template;
    public String masterKeyUri;

    public void zzf(Context context, String keysetName, String prefName) {
        this.keysetName = keysetName;
        this.prefName = prefName;
    }

    public void zzd(zzdo template) {
        this.template = template;
    }

    public void zze(String masterKeyUri) {
        this.masterKeyUri = masterKeyUri;
    }

    public zzdu zzg() throws GeneralSecurityException, IOException {
        throw new GeneralSecurityException("Android keystore unavailable");
    }
}
