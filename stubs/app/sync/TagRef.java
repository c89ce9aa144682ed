package app.sync;

/**
 * Stand-in for a database query tag; no member is touched.
 */
public class TagRef {
}
