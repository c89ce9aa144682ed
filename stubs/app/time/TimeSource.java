package app.time;

/**
 * Stand-in for the transport runtime's wall clock (a merge tag kept): now in milliseconds.
 */
public class TimeSource {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }
}
