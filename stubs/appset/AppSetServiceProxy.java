/*
 * Stand-in for the app-set service proxy: the remote binder calls are sent to.
 */
package appset;

import android.os.IBinder;

public class AppSetServiceProxy {
    public IBinder remote;
}
