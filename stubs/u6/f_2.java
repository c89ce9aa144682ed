/*
 * Stand-in for the shrunk deferred lifecycle holder: the published value a, the operations pending on it c, and the saved state b.
 */
package u6;

import java.util.LinkedList;

public class f_2 {
    public Object a;
    public Object b;
    public final LinkedList c = new LinkedList();
}
