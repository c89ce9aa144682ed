package reflect;

/**
 * Stand-in for the collection constructor type the copies implement: the same thing as construct.ObjectConstructor, under another name.
 */
public interface EventSink extends construct.ObjectConstructor {
    Object createCollection();
}
