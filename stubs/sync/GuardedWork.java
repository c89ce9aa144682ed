package sync;

/**
 * Stand-in for a unit of work run under the store's guard.
 */
public interface GuardedWork {
    Object execute();
}
