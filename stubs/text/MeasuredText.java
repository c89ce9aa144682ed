package text;

/**
 * Stand-in for precomputed text: a CharSequence that DummyImplementation recognises.
 */
public interface MeasuredText extends CharSequence {
}
