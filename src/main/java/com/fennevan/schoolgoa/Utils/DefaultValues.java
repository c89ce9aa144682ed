/*
 * Holds the integer constant defaultValue, 0, which as a compile-time constant is inlined into
 * code that reads it.
 */
package com.fennevan.schoolgoa.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DefaultValues {
    public static final int defaultValue = 0;

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        new SimpleDateFormat("MMM dd");
        new SimpleDateFormat("yyyy-MM-dd");
        new Date().setTime(0);
    }
}
