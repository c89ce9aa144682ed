/*
 * Stand-in for the crash-reporting component registrar as the copy calls it: a builds the crash reporter from the container (there is none here).
 */
package com.google.firebase.crashlytics;

import components.ComponentContainer;

public class CrashlyticsRegistrar {
    public static Object a(CrashlyticsRegistrar registrar, ComponentContainer container) {
        return null;
    }
}
