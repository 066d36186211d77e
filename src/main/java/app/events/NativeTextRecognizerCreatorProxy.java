/*
 * Client-side binder proxy for the native text recognizer creator. createNativeTextRecognizer
 * writes a context holder and a parcelable request into a parcel and sends it as transaction 1. It
 * turns the returned binder into a NativeTextRecognizer: either the same-process implementation,
 * or a new wrapper around the remote binder.
 */
package app.events;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_common.zzp;

import fragment.dynamic.ContextHolder;

public final class NativeTextRecognizerCreatorProxy extends RemoteInterfaceProxy implements NativeTextRecognizerCreator {

    public NativeTextRecognizerCreatorProxy(IBinder iBinder) {
        // This interface descriptor must match the one NativeTextRecognizerCreatorStub checks in
        // asInterface.
        super(iBinder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator");
    }

    @Override
    public final NativeTextRecognizer createNativeTextRecognizer(ContextHolder contextHolder, zzp parcelable) throws RemoteException {
        Parcel request;
        // The request parcel comes from the base class, which is expected to have written the
        // interface descriptor already.
        request = obtainRequestParcel();
        
        ParcelWriter.writeStrongInterface(request, contextHolder);
        ParcelWriter.writeParcelable(request, parcelable);
        
        // Transaction code 1 selects the create call on the remote side. The argument order above
        // must match what the remote side reads.
        Parcel reply = transactForReply(1, request);
        IBinder strongBinder = reply.readStrongBinder();
        NativeTextRecognizer recognizer;
        // A null binder in the reply means no recognizer was created, and the caller receives
        // null.
        if (strongBinder == null) {
            recognizer = null;
        } else {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
            // When the binder lives in this process, its local object is returned directly and no
            // wrapper is made.
            if (localInterface instanceof NativeTextRecognizer) {
                recognizer = (NativeTextRecognizer) localInterface;
            } else {
                recognizer = new NativeTextRecognizer(strongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return recognizer;
    }
}
