/*
 * Supplies the two fold operations used on coroutine contexts, chosen by the kind value. Kind 0
 * joins elements into a comma-separated string. Every other kind merges each element into an
 * accumulated context, replacing any element that has the same key.
 */
package app.coroutine;

import app.function.FoldOperation;

import kotlin.jvm.internal.Intrinsics;

public final class ContextFolder implements FoldOperation {
    public final int kind;

    public ContextFolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        switch (this.kind) {
            case 0: {
                String str = (String)acc;
                ContextElement contextElement = (ContextElement)element;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(contextElement, "element");
                // An empty accumulator gives the element alone, so folding A then B builds "A",
                // then "A, B", with no leading separator.
                if (str.length() == 0) {
                    return contextElement.toString();
                }
                return str + ", " + contextElement;
            }
            default: {
                CombinedContext combinedContext;
                CoroutineContext accContext = (CoroutineContext)acc;
                ContextElement contextElement = (ContextElement)element;
                Intrinsics.checkNotNullParameter(accContext, "acc");
                Intrinsics.checkNotNullParameter(contextElement, "element");
                // Removing the element's key first means a later element replaces an earlier one
                // with the same key instead of sitting beside it.
                CoroutineContext coroutineContext = accContext.minusKey(contextElement.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (coroutineContext == emptyCoroutineContext) {
                    return contextElement;
                }
                // Keep the interceptor as the outermost element of the combined context
                ContinuationInterceptor interceptor = (ContinuationInterceptor)coroutineContext.get(InterceptorKey.INSTANCE);
                if (interceptor == null) {
                    combinedContext = new CombinedContext(contextElement, coroutineContext);
                } else {
                    CoroutineContext remaining = coroutineContext.minusKey(InterceptorKey.INSTANCE);
                    if (remaining == emptyCoroutineContext) {
                        combinedContext = new CombinedContext(interceptor, contextElement);
                    }
                    else {
                        combinedContext = new CombinedContext(
                                interceptor,
                                new CombinedContext(contextElement, remaining));
                    }
                }
                return combinedContext;
            }
        }
    }
}
