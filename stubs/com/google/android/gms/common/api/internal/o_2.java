package com.google.android.gms.common.api.internal;

/**
 * Stand-in for the shrunk remote-call type the Play-services copies implement: accept(client, completion source).
 */
public interface o_2 {
    void accept(Object client, Object source);
}
