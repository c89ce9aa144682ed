package sms;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the SMS retriever service proxy: send transacts a parcel with the remote binder and recycles it.
 */
public class SmsServiceProxy {
    public IBinder remote;

    public void send(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
