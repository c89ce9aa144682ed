package app.sync;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a database path: whether it is the root.
 */
public class SyncPath {
    public final List<String> segments = new ArrayList<>();

    public boolean isEmpty() {
        return segments.isEmpty();
    }
}
