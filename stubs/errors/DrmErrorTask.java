/*
 * Stand-in for the task that reports a DRM session error to the listener; nothing listens here.
 */
package errors;

import android.util.Pair;

public class DrmErrorTask implements Runnable {
    public final Object owner;
    public final Pair period;
    public final Exception error;
    public final int kind;

    public DrmErrorTask(Object owner, Pair period, Exception error, int kind) {
        this.owner = owner;
        this.period = period;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
