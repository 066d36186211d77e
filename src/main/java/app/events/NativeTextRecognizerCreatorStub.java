/*
 * Turns a raw IBinder into a NativeTextRecognizerCreator. A null binder gives null, a same-process
 * implementation is returned as is, and any other binder is wrapped in
 * NativeTextRecognizerCreatorProxy.
 */
package app.events;

import android.os.IBinder;
import android.os.IInterface;

public abstract class NativeTextRecognizerCreatorStub extends BinderStub implements NativeTextRecognizerCreator {

    public static NativeTextRecognizerCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator");
        if (localInterface instanceof NativeTextRecognizerCreator) {
            return (NativeTextRecognizerCreator) localInterface;
        }
        // Remote binder: calls through this proxy go out as binder transactions.
        return new NativeTextRecognizerCreatorProxy(iBinder);
    }
}
