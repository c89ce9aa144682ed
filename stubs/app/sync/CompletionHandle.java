package app.sync;

/**
 * Stand-in for a database completion listener; no member is touched.
 */
public interface CompletionHandle {
}
