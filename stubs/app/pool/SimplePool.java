package app.pool;

/**
 * Stand-in for androidx.core's simple object pool as SynchronizedPool extends it: keeps up to
 * maxPoolSize released instances for reuse. The second int is the shrinker's merge tag.
 */
public class SimplePool {
    private final Object[] pool;
    private int poolSize;

    /**
     * The kind argument is ignored; androidx's SimplePool takes only the size.
     */
    public SimplePool(int maxPoolSize, int kind) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    public Object acquire() {
        if (poolSize == 0) {
            return null;
        }
        poolSize--;
        Object instance = pool[poolSize];
        pool[poolSize] = null;
        return instance;
    }

    public boolean release(Object instance) {
        for (int i = 0; i < poolSize; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (poolSize < pool.length) {
            pool[poolSize] = instance;
            poolSize++;
            return true;
        }
        return false;
    }
}
