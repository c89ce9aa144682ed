package util;

/**
 * Stand-in for an event invoked on each listener of a listener set.
 */
public interface ListenerEvent {
    void invoke(Object listener);
}
