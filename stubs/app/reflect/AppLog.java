/*
 * Stand-in for the webkit boundary's reflection helper as CallbackHub names it: castTo wraps an invocation handler as a proxy of the given interface.
 */
package app.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class AppLog {
    public static Object castTo(Class type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(AppLog.class.getClassLoader(), new Class[]{type}, handler));
    }
}
