package app.filters;

/**
 * Stand-in for a predicate type TaggedHelper implements.
 */
public interface Filter {
    boolean accept(Object obj);
}
