package app.values;

/**
 * Stand-in for a value factory type: get() gives a value.
 */
public interface ValueFactory {
    Object get();
}
