package functions;

/**
 * Stand-in for a one-argument function type MultiTaskAdapter implements.
 */
public interface Transform {
    Object apply(Object value);
}
