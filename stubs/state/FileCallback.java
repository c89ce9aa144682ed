/*
 * Stand-in for the deferred-proxy holder whose reference the connector is published through.
 */
package state;

import java.util.concurrent.atomic.AtomicReference;

public class FileCallback {
    public final Object reference = new AtomicReference();
}
