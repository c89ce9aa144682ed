package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for the shrunk firebase-auth token state: zzd(json) restores it from the stored JSON
 * text, which it keeps.
 */
public class zzwq {
    public final String json;

    public zzwq(String json) {
        this.json = json;
    }

    public static zzwq zzd(String json) {
        return new zzwq(json);
    }
}
