package reflect;

/**
 * Stand-in for the collection constructor type the copies implement.
 */
public interface EventSink {
    Object createCollection();
}
