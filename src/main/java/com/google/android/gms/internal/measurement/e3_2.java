/*
 * Holds the last value passed to i in the public field result, replacing any earlier one.
 */
package com.google.android.gms.internal.measurement;

/**
 * The result that the database's token provider (g9.p) completes.
 */
public final class e3_2 {
    /**
     * What {@link #i(Object)} was completed with.
     */
    public Object result;

    public void i(Object value) {
        this.result = value;
    }
}
