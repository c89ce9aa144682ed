package androidx.collection;

/**
 * Stand-in for the shrunk array map the request deduplicator keeps its cache in: the served SimpleArrayMap under the name the copy uses.
 */
public class f_2 extends SimpleArrayMap {
}
