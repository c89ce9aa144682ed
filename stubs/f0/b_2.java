package f0;

/**
 * Stand-in for an insets value: left a, top b, right c, bottom d.
 */
public class b_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
