/*
 * Stand-in for the maps runtime remote exception wrapping a RemoteException.
 */
package remote;

import android.os.RemoteException;

public class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
