/*
 * Stand-in for the task that reports a load error to the listener; nothing listens here.
 */
package player;

import android.util.Pair;
import java.io.IOException;
import v4.LoadEventInfo;
import v4.MediaLoadData;

public class LoadErrorTask implements Runnable {
    public final Object owner;
    public final Pair period;
    public final LoadEventInfo info;
    public final MediaLoadData data;
    public final IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public LoadErrorTask(Object owner, Pair period, LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled, int kind) {
        this.owner = owner;
        this.period = period;
        this.info = info;
        this.data = data;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
