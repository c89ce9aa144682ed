package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for the shrunk hybrid-decrypt primitive type (used as a key only).
 */
public class zzal {
}
