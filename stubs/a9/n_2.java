/*
 * Stand-in for the maps runtime remote exception wrapping a RemoteException.
 */
package a9;

import android.os.RemoteException;

public class n_2 extends RuntimeException {
    public n_2(RemoteException cause) {
        super(cause);
    }
}
