package collect;

/**
 * Stand-in for the immutable list's shared empty iterator; no member is touched.
 */
public class ListCursor {
}
