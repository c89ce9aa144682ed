package ia;

import java.util.concurrent.Executor;

/**
 * Stand-in for the messaging library's direct executor (g).
 */
public final class d_2 {
    public static final Executor g = Runnable::run;
}
