/*
 * Android Binder subclass that also implements IInterface. It overrides asBinder and onTransact,
 * the method that receives each incoming transaction's code, data parcel, reply parcel and flags.
 */
package app.events;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }
}
