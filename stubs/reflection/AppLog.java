/*
 * Stand-in for the webkit boundary's reflection helper as WebViewProviderHolder names it: cast wraps an invocation handler as a proxy of the given interface.
 */
package reflection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class AppLog {
    public static Object cast(Class type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(AppLog.class.getClassLoader(), new Class[]{type}, handler));
    }
}
