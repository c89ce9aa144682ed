package k6;

/**
 * Stand-in for a view's initial relative padding: start a, end b, bottom c.
 */
public class c_2 {
    public int a;
    public int b;
    public int c;
}
