/*
 * Stand-in for the request deduplicator: in-flight requests by key in its cache.
 */
package app.callbacks;

import androidx.collection.f_2;

public class FileCallback {
    public final Object cache = new f_2();
}
