/*
 * Stand-in for the shrunk map UI settings over its delegate.
 */
package n0;

import v6.b_2;

public class f_2 {
    public final b_2 delegate;
    public final int kind;

    public f_2(b_2 delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
