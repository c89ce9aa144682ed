package a5;

/**
 * Stand-in for a shrunk load listener; no member is touched.
 */
public class l_2 {
}
