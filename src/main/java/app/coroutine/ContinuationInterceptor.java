/*
 * Context element type that ContextFolder fetches through InterceptorKey and keeps outermost.
 */
package app.coroutine;

public interface ContinuationInterceptor extends ContextElement {
}
