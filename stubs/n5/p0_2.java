package n5;

/**
 * Stand-in for the shrunk request-builder result type the wrapped loaders return; no member is touched.
 */
public class p0_2 {
}
