/*
 * Stand-in for the deferred component provider: the delegate once provided (NOT_PROVIDED before) and the handler to tell.
 */
package components;

import providers.ProviderHandler;

public class SettableProvider {
    public static final Object NOT_PROVIDED = new Object();
    public Object delegate = NOT_PROVIDED;
    public ProviderHandler handler;
}
