/*
 * Stand-in for the transport runtime's uptime clock (a merge tag kept): milliseconds since boot.
 */
package app.time;

import android.os.SystemClock;

public class TickSource {
    public final int kind;

    public TickSource(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
