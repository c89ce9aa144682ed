package app.holder;

/**
 * Stand-in for a database query spec; no member is touched.
 */
public class QueryRef {
}
