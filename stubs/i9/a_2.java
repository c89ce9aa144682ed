/*
 * Stand-in for the database's shrunk compound write: a adds a node at a path (kept by path).
 */
package i9;

import java.util.LinkedHashMap;
import java.util.Map;
import q9.r_2;

public class a_2 {
    public final Map<f_2, r_2> writes = new LinkedHashMap<>();

    public a_2 a(f_2 path, r_2 node) {
        writes.put(path, node);
        return this;
    }
}
