package h4;

/**
 * Stand-in for a transport-stream track id generator; no member is touched.
 */
public class f0_2 {
}
