package app.tasks;

/**
 * Stand-in for the websocket event task TaggedHelper posts: it runs the event for its owner (a merge tag and flag only here).
 */
public class DelayedRunnable implements Runnable {
    public final Object owner;
    public final Object event;
    public final int kind;
    public final boolean flag;

    public DelayedRunnable(Object owner, Object event, int kind, boolean flag) {
        this.owner = owner;
        this.event = event;
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * The body is empty here, so the event is never run.
     */
    @Override
    public void run() {
    }
}
