/*
 * Stand-in for the database's shrunk path: j(child) joins a child path.
 */
package i9;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final List<String> segments = new ArrayList<>();

    public f_2 j(f_2 child) {
        f_2 joined = new f_2();
        joined.segments.addAll(segments);
        joined.segments.addAll(child.segments);
        return joined;
    }
}
