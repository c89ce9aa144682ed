/*
 * Context with no elements that acts as the identity. Folding returns the initial value untouched,
 * adding returns the other context, removing any key returns itself, and lookup always yields
 * null.
 */
package app.coroutine;

import java.io.Serializable;

import app.function.FoldOperation;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    /**
     * ContextFolder tests for emptiness with == against this instance, so an empty result must be
     * this singleton, not a new object.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final Object fold(Object obj, FoldOperation foldOperation) {
        return obj;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return coroutineContext;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        Intrinsics.checkNotNullParameter(contextKey, "key");
        return this;
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        Intrinsics.checkNotNullParameter(contextKey, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
