/*
 * Stand-in for the task that tells the renderer listener it was disabled; nothing listens here.
 */
package playback;

import decoder.DecoderCounters;

public class DisabledNotifier implements Runnable {
    public final Object owner;
    public final DecoderCounters counters;
    public final int kind;

    public DisabledNotifier(Object owner, DecoderCounters counters, int kind) {
        this.owner = owner;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
