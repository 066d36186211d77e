/*
 * Client-side Binder proxy for the remote text recognizer creator interface. Each factory call
 * writes its arguments into a request parcel, runs a numbered transaction and reads a binder from
 * the reply. It then turns that binder into a TextRecognizerProxy: the same-process object is used
 * directly when there is one, and a new proxy is built otherwise. The transaction numbers must
 * match the ones the remote side expects.
 */
package app.events;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvh;
import fragment.dynamic.ObjectWrapper;

public final class TextRecognizerCreatorProxy extends RemoteInterfaceProxy implements TextRecognizerCreator {
   public TextRecognizerCreatorProxy(IBinder binder) {
      // The descriptor string names the remote interface this proxy speaks to.
      super(binder, "com.google.mlkit.vision.text.aidls.ITextRecognizerCreator");
   }

   @Override
   public final TextRecognizerProxy newTextRecognizer(ObjectWrapper contextWrapper) throws RemoteException {
      // The argument order is wrapped context, then the call to transaction 1; the remote side
      // reads in that same order.
      Parcel request = this.obtainRequestParcel();
      ParcelWriter.writeStrongInterface(request, contextWrapper);
      Parcel reply = this.transactForReply(1, request);
      // A null binder in the reply leaves the result null, so callers must handle a missing
      // recognizer.
      IBinder binder = reply.readStrongBinder();
      TextRecognizerProxy recognizer = null;
      if (binder != null) {
         // queryLocalInterface returns an object only when the binder lives in this process under
         // that descriptor. Only such an object that is already a TextRecognizerProxy is reused;
         // any other result gets a new proxy wrapped around the binder.
         IInterface localInterface = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
         if (localInterface instanceof TextRecognizerProxy) {
            recognizer = (TextRecognizerProxy)localInterface;
         } else {
            recognizer = new TextRecognizerProxy(binder);
         }
      }

      // The reply is recycled only after the binder has been read from it, so the order of these
      // steps matters.
      reply.recycle();
      return recognizer;
   }

   @Override
   public final TextRecognizerProxy newTextRecognizerWithOptions(ObjectWrapper contextWrapper, zzvh options) throws RemoteException {
      // Transaction 2 differs from transaction 1 by one extra argument: the options parcelable,
      // written after the context wrapper.
      Parcel request = this.obtainRequestParcel();
      ParcelWriter.writeStrongInterface(request, contextWrapper);
      ParcelWriter.writeParcelable(request, options);
      Parcel reply = this.transactForReply(2, request);
      IBinder binder = reply.readStrongBinder();
      TextRecognizerProxy recognizer = null;
      if (binder != null) {
         IInterface localInterface = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
         if (localInterface instanceof TextRecognizerProxy) {
            recognizer = (TextRecognizerProxy)localInterface;
         } else {
            recognizer = new TextRecognizerProxy(binder);
         }
      }

      reply.recycle();
      return recognizer;
   }
}
