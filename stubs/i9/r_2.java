/*
 * Stand-in for the database's shrunk acknowledge-write task: it acknowledges write id b on tree a (reverted when c) and yields the events raised, none here.
 */
package i9;

import java.util.ArrayList;
import l9.f_2;

public class r_2 implements java.util.concurrent.Callable {
    public final t_2 a;
    public final long b;
    public final boolean c;
    public final f_2 d;

    public r_2(t_2 tree, long writeId, boolean revert, f_2 clock) {
        this.a = tree;
        this.b = writeId;
        this.c = revert;
        this.d = clock;
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}
