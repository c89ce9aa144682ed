/*
 * Wraps the pool's acquire and release in blocks synchronized on one lock object per pool, so
 * threads take and return instances one at a time.
 */
package app.pool;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedPool extends SimplePool {
    /**
     * Guards every acquire and release on this pool; the parent's state is reached only while
     * holding it.
     */
    public final Object lock;

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize, 0);
        this.lock = new Object();
    }

    @Override
    public final Object acquire() {
        Object object;
        synchronized(this.lock) {
            object = super.acquire();
        }
        return object;
    }

    @Override
    public final boolean release(Object instance) {
        Intrinsics.checkNotNull(instance, "instance");
        synchronized(this.lock) {
            return super.release(instance);
        }
    }
}
