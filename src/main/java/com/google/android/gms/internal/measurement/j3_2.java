/*
 * Carries two public fields, c and a, for others to read and write, and a method m whose empty
 * body means calling it has no effect.
 */
package com.google.android.gms.internal.measurement;

/**
 * Used by two library copies: as a release signal and as the bottom sheet's insets callback state.
 */
public final class j3_2 {
    /**
     * A release signal: app.tasks.TaskRunnable opcode 24 opens it after releasing an audio track;
     * nothing in this app waits on it.
     */
    public void m() {
    }

    /**
     * The bottom sheet's insets callback state that app.download.AppServiceHub (a library copy)
     * reads: the behaviour c and the gesture-insets flag a.
     */
    public Object c;
    public boolean a;
}
