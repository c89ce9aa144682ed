/*
 * Stand-in for Kotlin's combined coroutine context, in the argument order ContextFolder builds it
 * with: an element and the rest of the context it was added to.
 */
package app.coroutine;

import app.function.FoldOperation;

public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext element;
    public final CoroutineContext rest;

    public CombinedContext(CoroutineContext element, CoroutineContext rest) {
        this.element = element;
        this.rest = rest;
    }

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        return element.fold(rest.fold(initial, operation), operation);
    }

    @Override
    public ContextElement get(ContextKey key) {
        ContextElement found = element.get(key);
        return found != null ? found : rest.get(key);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        CoroutineContext first = element.minusKey(key);
        CoroutineContext second = rest.minusKey(key);
        if (first == EmptyCoroutineContext.INSTANCE) {
            return second;
        }
        if (second == EmptyCoroutineContext.INSTANCE) {
            return first;
        }
        // This builds a new context even when nothing was removed; Kotlin's minusKey returns the
        // same instance then.
        return new CombinedContext(first, second);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) context.fold(this, new ContextFolder(1));
    }
}
