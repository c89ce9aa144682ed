/*
 * Contract for adding and removing TrimMemoryListener instances.
 */
package app.compat;

import app.pool.TrimMemoryListener;

public interface TrimMemoryRegistry {

    void addOnTrimMemoryListener(TrimMemoryListener listener);
    void removeOnTrimMemoryListener(TrimMemoryListener listener);
}
