/*
 * Keyed collection of elements that can be folded, looked up, reduced by a key and combined.
 */
package app.coroutine;

import app.function.FoldOperation;

public interface CoroutineContext {

    public abstract Object fold(Object initial, FoldOperation operation);

    public abstract ContextElement get(ContextKey key);

    public abstract CoroutineContext minusKey(ContextKey key);

    public abstract CoroutineContext plus(CoroutineContext context);
}
