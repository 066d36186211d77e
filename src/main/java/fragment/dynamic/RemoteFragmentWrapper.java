/*
 * Binder-side proxy with the same ActivityDetector methods that FragmentWrapper implements, built
 * on binder.BinderProxy with the fragment-wrapper interface descriptor. Every override's body is
 * throw null, so each call raises NullPointerException immediately. No transaction is sent through
 * the binder, and none of the declared RemoteExceptions can arise. Getters therefore never return
 * a value, and setters leave nothing changed.
 */
package fragment.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Callers typed to ActivityDetector may hold either this proxy or a FragmentWrapper; only the
 * latter forwards calls anywhere.
 */
public final class RemoteFragmentWrapper extends binder.BinderProxy implements ActivityDetector {
    public RemoteFragmentWrapper(IBinder iBinder) {
        // Hands the binder and the interface descriptor to the BinderProxy base; the class keeps
        // no other state.
        super(iBinder, "com.google.android.gms.dynamic.IFragmentWrapper");
    }

    @Override // dynamic.ActivityDetector
    public final void startActivityIntent(Intent intent) throws RemoteException {
        // throw null raises NullPointerException, not RemoteException, so callers catching only
        // RemoteException will see it propagate.
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final boolean isAdded() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final void startActivityForResult(Intent intent, int i) throws RemoteException {
        throw null;
    }

    /**
     * No wrapper is ever returned: the exception comes before any result, so callers get neither a
     * proxy nor null.
     */
    @Override // dynamic.ActivityDetector
    public final ActivityDetector getParentWrapper() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final void attachView(ObjectWrapperInterface objectWrapperInterface) throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final boolean isHidden() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final boolean isResumed() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final boolean isRemoving() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final void detachView(ObjectWrapperInterface objectWrapperInterface) throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final ActivityDetector getTargetWrapper() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final String getTag() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final int getId() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final Bundle getArguments() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final ObjectWrapperInterface getViewWrapper() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final boolean isDetached() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final ObjectWrapperInterface getActivityWrapper() throws RemoteException {
        throw null;
    }

    /**
     * The setters likewise never reach the binder, so flags set through this proxy take no effect.
     */
    @Override // dynamic.ActivityDetector
    public final void setHasOptionsMenu(boolean z) throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final void setMenuVisibility(boolean z) throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final boolean isInLayout() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final boolean getRetainInstance() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final boolean getUserVisibleHint() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final ObjectWrapperInterface getResourcesWrapper() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final void setRetainInstance(boolean z) throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final boolean isVisible() throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final void setUserVisibleHint(boolean z) throws RemoteException {
        throw null;
    }

    @Override // dynamic.ActivityDetector
    public final int getFragmentId() throws RemoteException {
        throw null;
    }
}
