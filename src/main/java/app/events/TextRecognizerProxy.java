/*
 * Client-side Binder proxy for a remote text recognizer. processImage sends an image wrapper and
 * options, then reads an optional zzvf result from the reply. initialize and release send one-way
 * transactions that return no reply. These transaction numbers belong to the recognizer interface
 * and are separate from the creator's numbering.
 */
package app.events;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_common.zzuq;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvf;
import fragment.dynamic.ObjectWrapper;

public final class TextRecognizerProxy extends RemoteInterfaceProxy implements IInterface {
   public TextRecognizerProxy(IBinder binder) {
      super(binder, "com.google.mlkit.vision.text.aidls.ITextRecognizer");
   }

   /**
    * Writes the image wrapper, then the options, and runs transaction 3. The remote side must read
    * them in this order.
    */
   public final zzvf processImage(ObjectWrapper image, zzuq options) throws RemoteException {
      Parcel request = this.obtainRequestParcel();
      ParcelWriter.writeStrongInterface(request, image);
      ParcelWriter.writeParcelable(request, options);
      Parcel reply = this.transactForReply(3, request);
      // When the flag is nonzero, the CREATOR reads the zzvf fields from the same reply, right
      // after the flag.
      Parcelable.Creator<zzvf> creator = zzvf.CREATOR;
      // A leading zero marks an absent result.
      zzvf result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);

      // The reply is recycled only after the result has been read out of it.
      reply.recycle();
      return result;
   }

   /**
    * Sends transaction 1 one-way. Nothing is read back, so no remote result or error value reaches
    * the caller through a reply.
    */
   public final void initialize() throws RemoteException {
      Parcel request = this.obtainRequestParcel();
      this.transactOneWay(1, request);
   }

   /**
    * Sends transaction 2 one-way, with an empty argument list beyond what the request parcel
    * already holds.
    */
   public final void release() throws RemoteException {
      Parcel request = this.obtainRequestParcel();
      this.transactOneWay(2, request);
   }
}
