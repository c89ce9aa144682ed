/*
 * Wraps a monitor object that get() returns as the supplied value. waitForLock() enters and then
 * leaves that monitor, so it waits only while another thread holds it. The no-argument constructor
 * creates a fresh lock.
 */
package app.result;

import android.os.Handler;
import android.os.Looper;

import handler.MessageHandlerCallback;

import supply.Supplier;

public final class SynchronousResult implements Supplier {
    public static SynchronousResult instance;
    public final Object lock;

    public SynchronousResult(Object obj) {
        this.lock = obj;
    }

    // Blocks until the lock is free.
    public void waitForLock() {
        synchronized (lock) {
            return;
        }
    }

    @Override
    public final Object get() {
        return lock;
    }

    public SynchronousResult() {
        this.lock = new Object();
        new Handler(Looper.getMainLooper(), new MessageHandlerCallback(this, 0));
    }
}
