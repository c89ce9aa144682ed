/*
 * Stand-in for the shrunk loader type whose results AppServiceHub wraps: j(spec, listener) and u().
 */
package app.tasks;

import a5.l_2;
import a5.o_2;
import n5.p0_2;

public interface s_2 {
    p0_2 j(o_2 spec, l_2 listener);

    p0_2 u();
}
