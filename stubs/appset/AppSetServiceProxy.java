package appset;

import android.os.IBinder;

/**
 * Stand-in for the app-set service proxy: the remote binder calls are sent to.
 */
public class AppSetServiceProxy {
    public IBinder remote;
}
