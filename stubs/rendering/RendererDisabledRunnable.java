/*
 * Stand-in for the task that tells the audio renderer listener it was disabled; nothing listens here.
 */
package rendering;

import decoder.DecoderCounters;

public class RendererDisabledRunnable implements Runnable {
    public final Object owner;
    public final DecoderCounters counters;
    public final int kind;

    public RendererDisabledRunnable(Object owner, DecoderCounters counters, int kind) {
        this.owner = owner;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
