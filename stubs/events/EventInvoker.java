package events;

/**
 * Stand-in for the event the media listener set invokes on each listener.
 */
public interface EventInvoker {
    void invoke(Object listener);
}
