package decoder;

/**
 * Stand-in for a decoder reuse evaluation; no member is touched.
 */
public class ReuseEvaluation {
}
