/*
 * Client-side IInterface over a remote IBinder. A caller gets a request parcel from
 * obtainRequestParcel, which writes the descriptor token first, and fills in the arguments. It
 * then sends the parcel with transactForReply when it needs the reply, or with transactOneWay when
 * it does not. Both send methods recycle the request parcel, so the parcel must not be used after
 * sending.
 */
package app.events;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteInterfaceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public final Parcel transactForReply(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            // readException rethrows any exception that the remote side wrote into the reply,
            // before the caller reads any results.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // The caller never receives the reply when a RuntimeException escapes, so it is
            // recycled here; a returned reply is the caller's to recycle.
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void transactOneWay(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this call wait for the remote side, just like transactForReply. The
            // only difference is that the reply is checked for an exception and then recycled.
            remote.transact(i, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }
}
