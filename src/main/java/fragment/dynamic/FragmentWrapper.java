/*
 * Adapts an androidx Fragment to the ActivityDetector.FragmentWrapperStub contract so it can be
 * driven through the dynamic wrapper interfaces. Each override forwards straight to one Fragment
 * method and returns its value live, with nothing cached. Views, the activity and resources cross
 * the boundary as ObjectWrapperInterface values via ObjectWrapper.wrap and unwrap. Parent and
 * target fragments come back as further FragmentWrappers built by wrap.
 */
package fragment.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import checks.Preconditions;

@sdk.Keep
public final class FragmentWrapper extends ActivityDetector.FragmentWrapperStub {
    /**
     * Held for the wrapper's whole lifetime; no method replaces it.
     */
    public final Fragment fragment;

    public FragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    @sdk.Keep
    @Nullable
    public static FragmentWrapper wrap(@Nullable Fragment fragment) {
        if (fragment != null) {
            return new FragmentWrapper(fragment);
        }
        return null;
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final void startActivityIntent(@NonNull Intent intent) {
        this.fragment.c3(intent);
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final boolean isAdded() {
        return this.fragment.Z0();
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final void startActivityForResult(@NonNull Intent intent, int reqCode) {
        // Unlike startActivityIntent, this calls the Fragment's own startActivityForResult and
        // passes the request code unchanged.
        this.fragment.startActivityForResult(intent, reqCode);
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    @Nullable
    public final ActivityDetector getParentWrapper() {
        return wrap(this.fragment.K0());
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final void attachView(@NonNull ObjectWrapperInterface view) {
        // Unwraps the payload and casts it to View, so a payload of another type fails here with
        // ClassCastException; a null payload goes to Preconditions.checkNotNull before h3 sees it.
        View vc = (View) ObjectWrapper.unwrap(view);
        Preconditions.checkNotNull(vc);
        this.fragment.h3(vc);
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final boolean isHidden() {
        return this.fragment.b1();
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final boolean isResumed() {
        return this.fragment.X0();
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final boolean isRemoving() {
        return this.fragment.Y0();
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final void detachView(@NonNull ObjectWrapperInterface view) {
        // Same unwrap, cast and check order as attachView, ending in r2 instead of h3.
        View vc = (View) ObjectWrapper.unwrap(view);
        Preconditions.checkNotNull(vc);
        this.fragment.r2(vc);
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    @Nullable
    public final ActivityDetector getTargetWrapper() {
        return wrap(this.fragment.t0());
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    @Nullable
    public final String getTag() {
        return this.fragment.J0();
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final int getId() {
        // getId and getFragmentId are separate contract methods, forwarding to M0 and n0
        // respectively.
        return this.fragment.M0();
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    @Nullable
    public final Bundle getArguments() {
        return this.fragment.c0();
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    @NonNull
    public final ObjectWrapperInterface getViewWrapper() {
        // The view, activity and resources getters wrap the fragment's return value as is.
        return ObjectWrapper.wrap(this.fragment.P0());
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final boolean isDetached() {
        return this.fragment.B0();
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    @NonNull
    public final ObjectWrapperInterface getActivityWrapper() {
        return ObjectWrapper.wrap(this.fragment.i());
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final void setHasOptionsMenu(boolean hasMenu) {
        this.fragment.a3(hasMenu);
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final void setMenuVisibility(boolean isVisible) {
        this.fragment.N2(isVisible);
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final boolean isInLayout() {
        return this.fragment.h1();
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final boolean getRetainInstance() {
        return this.fragment.e1();
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final boolean getUserVisibleHint() {
        return this.fragment.O0();
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    @NonNull
    public final ObjectWrapperInterface getResourcesWrapper() {
        return ObjectWrapper.wrap(this.fragment.A0());
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final void setRetainInstance(boolean toRetain) {
        // Setters change the fragment directly; the wrapper keeps no copy of the menu, retain or
        // visibility flags.
        this.fragment.P2(toRetain);
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final boolean isVisible() {
        return this.fragment.f1();
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        this.fragment.U2(isVisibleToUser);
    }

    @Override // dynamic.ActivityDetector.FragmentWrapperStub
    public final int getFragmentId() {
        return this.fragment.n0();
    }
}
