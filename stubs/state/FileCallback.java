package state;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the deferred-proxy holder whose reference the connector is published through.
 */
public class FileCallback {
    public final Object reference = new AtomicReference();
}
