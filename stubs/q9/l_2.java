package q9;

/**
 * Stand-in for the database's shrunk query request: its pending node a.
 */
public class l_2 {
    public r_2 a;
}
