/*
 * A context entry that reports the key it is stored under.
 */
package app.coroutine;

public abstract interface ContextElement extends CoroutineContext {
   public abstract ContextKey getKey();
}
