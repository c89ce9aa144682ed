package l9;

/**
 * Stand-in for the database's shrunk server clock; no member is touched.
 */
public class f_2 {
}
