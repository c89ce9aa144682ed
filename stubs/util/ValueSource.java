package util;

/**
 * Stand-in for a source of its current value.
 */
public interface ValueSource {
    Object current();
}
