/*
 * Stand-in for the task that reports a load-data event (a merge tag picks which) to the listener; nothing listens here.
 */
package player;

import android.util.Pair;
import v4.MediaLoadData;

public class LoadDataEventTask implements Runnable {
    public final Object owner;
    public final Pair period;
    public final MediaLoadData data;
    public final int kind;

    public LoadDataEventTask(Object owner, Pair period, MediaLoadData data, int kind) {
        this.owner = owner;
        this.period = period;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
