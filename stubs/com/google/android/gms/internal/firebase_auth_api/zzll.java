package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for the shrunk firebase-auth exception thrown when a stored user's info cannot be
 * unpacked from JSON.
 */
public class zzll extends RuntimeException {
    public zzll(Throwable cause) {
        super(cause);
    }
}
