/*
 * Stand-in for the shrinker's merged Handler callback as SynchronousResult builds it (owner and a
 * merge tag). It handles no message, so the Handler's own handling applies.
 */
package handler;

import android.os.Handler;
import android.os.Message;

public final class MessageHandlerCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public MessageHandlerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
