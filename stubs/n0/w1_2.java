package n0;

/**
 * Stand-in for the window insets implementation: f(typeMask) gives the insets of those types.
 */
public abstract class w1_2 {
    public abstract f0.b_2 f(int typeMask);
}
