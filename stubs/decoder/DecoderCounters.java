package decoder;

/**
 * Stand-in for decoder counters; no member is touched.
 */
public class DecoderCounters {
}
