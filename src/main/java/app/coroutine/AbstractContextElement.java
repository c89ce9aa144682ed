/*
 * Implements a context holding exactly one element, identified by the key given at construction.
 * Lookup returns this element only for an equal key, and adding or removing keys is delegated to
 * StaticHelpers.
 */
package app.coroutine;

import helpers.StaticHelpers;

import app.function.FoldOperation;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements ContextElement {
    public final ContextKey key;

    public AbstractContextElement(ContextKey contextKey) {
        this.key = contextKey;
    }

    @Override
    public final Object fold(Object obj, FoldOperation foldOperation) {
        // The accumulator and this element go straight to the operation, since there are no other
        // elements to visit.
        return foldOperation.invoke(obj, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return StaticHelpers.plus(this, coroutineContext);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return StaticHelpers.minusKey(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public ContextElement get(ContextKey contextKey) {
        Intrinsics.checkNotNullParameter(contextKey, "key");
        if (Intrinsics.areEqual(getKey(), contextKey)) {
            return this;
        }
        return null;
    }
}
