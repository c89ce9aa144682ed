/*
 * Stand-in for a database path: whether it is the root.
 */
package app.sync;

import java.util.ArrayList;
import java.util.List;

public class SyncPath {
    public final List<String> segments = new ArrayList<>();

    public boolean isEmpty() {
        return segments.isEmpty();
    }
}
