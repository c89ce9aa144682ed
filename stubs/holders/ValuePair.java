package holders;

/**
 * Stand-in for the renderer event dispatcher's pair: a handler first and the listener second.
 */
public class ValuePair {
    public Object first;
    public Object second;
}
