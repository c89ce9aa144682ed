package q9;

/**
 * Stand-in for the database's shrunk node type; no member is touched.
 */
public interface r_2 {
}
