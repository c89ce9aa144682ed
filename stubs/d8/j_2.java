package d8;

/**
 * Stand-in for the database's shrunk repo: its log wrapper j and its connection d.
 */
public class j_2 {
    public Object j;
    public Object d;
}
