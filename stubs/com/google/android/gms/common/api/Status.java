package com.google.android.gms.common.api;

/**
 * Stand-in for the shrunk Play-services status the copies read: code f and message g.
 */
public class Status {
    public int f;
    public String g;
}
