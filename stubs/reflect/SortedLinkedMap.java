package reflect;

/**
 * Stand-in for the insertion-ordered map DummyImplementation's kind 8 constructs.
 */
public class SortedLinkedMap extends java.util.LinkedHashMap {
}
