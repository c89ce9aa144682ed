package supply;

/**
 * Stand-in for the supplier type SynchronousResult implements: get() hands out a value.
 */
public interface Supplier {
    Object get();
}
