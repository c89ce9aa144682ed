/*
 * Stand-in for the task that reports a media period event (a merge tag picks which) to the listener; nothing listens here.
 */
package player;

import android.util.Pair;

public class PeriodEventTask implements Runnable {
    public final Object owner;
    public final Pair period;
    public final int kind;

    public PeriodEventTask(Object owner, Pair period, int kind) {
        this.owner = owner;
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
