/*
 * Stand-in for the webkit boundary's reflection helper: f wraps an invocation handler as a proxy of the given interface.
 */
package ye;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class b_2 {
    public static Object f(Class type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(b_2.class.getClassLoader(), new Class[]{type}, handler));
    }
}
