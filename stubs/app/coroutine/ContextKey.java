package app.coroutine;

/**
 * Stand-in for the key type of a coroutine context (Kotlin's CoroutineContext.Key), as the
 * library copies in app.coroutine name it: a marker that elements are looked up by.
 */
public interface ContextKey {
}
