/*
 * Stand-in for the shrunk UI-settings delegate proxy.
 */
package v6;

import android.os.IBinder;

public class b_2 extends com.google.android.gms.internal.measurement.x_2 implements android.os.IInterface {
    public final int kind;

    public b_2(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
