/*
 * Stand-in for the messaging library's direct executor (g).
 */
package ia;

import java.util.concurrent.Executor;

public final class d_2 {
    public static final Executor g = Runnable::run;
}
