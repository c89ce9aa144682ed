/*
 * Builds one process-wide WebViewProviderFactory when the class is first initialized. A
 * reflectively obtained invocation handler is cast to the boundary factory interface and wrapped
 * in a MultiCallback tagged 1. DefaultWebViewProviderFactory is used instead when a needed class
 * is missing.
 */
package app.callbacks;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import helpers.StaticHelpers;

import app.callbacks2.MultiCallback;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public abstract class WebViewProviderHolder {
    public static final WebViewProviderFactory provider;

    static {
        // The static final field can be assigned only once, so each path sets this local and the
        // field copies it at the end.
        WebViewProviderFactory defaultWebViewProviderFactory;
        try {
            InvocationHandler handler = StaticHelpers.createWebViewProviderFactory();
            defaultWebViewProviderFactory =
                    new MultiCallback(
                            BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                                    WebViewProviderFactoryBoundaryInterface.class,
                                    handler),
                            1);
        } catch (IllegalAccessException e) {
            // Other reflection failures are rethrown unchecked, so class initialization fails with
            // ExceptionInInitializerError.
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException unused) {
            defaultWebViewProviderFactory = new DefaultWebViewProviderFactory();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        provider = defaultWebViewProviderFactory;
    }
}
