/*
 * Stand-in for the SMS retriever service proxy: send transacts a parcel one-way with the remote binder (a remote failure is rethrown unchecked) and recycles it.
 */
package sms;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class SmsServiceProxy {
    public IBinder remote;

    public void send(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }
}
