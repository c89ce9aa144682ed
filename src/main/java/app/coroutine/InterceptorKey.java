/*
 * Singleton key under which ContextFolder looks up and removes the interceptor.
 */
package app.coroutine;

public final class InterceptorKey implements ContextKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
