package decoder;

/**
 * Stand-in for a crypto config; no member is touched.
 */
public class DecryptConfig {
}
