/*
 * Stand-in for the native crash component proxy: it keeps the provider once available.
 */
package com.google.firebase.crashlytics.internal;

import deferred.ValueProvider;

public class CrashlyticsNativeComponentDeferredProxy {
    public ValueProvider provider;

    public static void c(CrashlyticsNativeComponentDeferredProxy proxy, ValueProvider provider) {
        proxy.provider = provider;
    }

    public static void b(String sessionId, ValueProvider provider) {
    }
}
