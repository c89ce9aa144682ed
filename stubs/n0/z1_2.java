package n0;

/**
 * Stand-in for the window insets wrapper: its implementation a, and a() the bottom system-window inset.
 */
public class z1_2 {
    public w1_2 a;
    public int bottom;

    public int a() {
        return bottom;
    }
}
