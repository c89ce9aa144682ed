package a5;

/**
 * Stand-in for a shrunk load spec; no member is touched.
 */
public class o_2 {
}
