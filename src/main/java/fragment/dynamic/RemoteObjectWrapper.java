/*
 * Binder proxy typed as ObjectWrapperInterface, built from an IBinder and the object-wrapper
 * descriptor; it adds no methods of its own.
 */
package fragment.dynamic;

import android.os.IBinder;

public final class RemoteObjectWrapper extends binder.BinderProxy implements ObjectWrapperInterface {
    public RemoteObjectWrapper(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
