/*
 * Deferred view step at stage 2. It asks the controller's delegate for a view, using the stored
 * inflater, parent and state bundle, and installs that view in a FrameLayout.
 */
package fragment.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ViewStep implements LifecycleStep {
    public final FrameLayout layout;
    public final ViewGroup parent;
    public final LayoutInflater replacementInflater;
    public final LifecycleController controller;
    public final Bundle viewState;

    public ViewStep(LifecycleController lifecycleController, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.controller = lifecycleController;
        this.layout = frameLayout;
        this.replacementInflater = layoutInflater;
        this.parent = viewGroup;
        this.viewState = bundle;
    }

    @Override // fragment.dynamic.LifecycleStep
    public final int getStage() {
        return 2;
    }

    @Override // fragment.dynamic.LifecycleStep
    public final void run(Companion delegate) {
        // Clearing first makes the delegate's view the layout's only child, so a repeated run
        // replaces the view rather than stacking another.
        this.layout.removeAllViews();
        View view = LifecycleController.getDelegate(this.controller).onCreateView(this.replacementInflater, this.parent, this.viewState);
        this.layout.addView(view);
    }
}
