/*
 * Stand-in for the shrunk keyset writer over an output stream.
 */
package com.google.android.gms.internal.firebase_auth_api;

import java.io.OutputStream;

public class zzay {
    public final OutputStream out;

    public zzay(OutputStream out) {
        this.out = out;
    }
}
