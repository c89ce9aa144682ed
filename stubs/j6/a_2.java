package j6;

/**
 * Stand-in for a shrunk maps callback wrapper; no member is touched.
 */
public class a_2 {
}
