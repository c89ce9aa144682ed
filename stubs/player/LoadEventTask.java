/*
 * Stand-in for the task that reports a load event (a merge tag picks which) to the listener; nothing listens here.
 */
package player;

import android.util.Pair;
import v4.LoadEventInfo;
import v4.MediaLoadData;

public class LoadEventTask implements Runnable {
    public final Object owner;
    public final Pair period;
    public final LoadEventInfo info;
    public final MediaLoadData data;
    public final int kind;

    public LoadEventTask(Object owner, Pair period, LoadEventInfo info, MediaLoadData data, int kind) {
        this.owner = owner;
        this.period = period;
        this.info = info;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
