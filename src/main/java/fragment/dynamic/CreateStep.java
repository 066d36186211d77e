/*
 * Deferred creation step (stage 0) that captures an activity and two bundles and, when run, passes
 * them to the controller delegate's onCreate.
 */
package fragment.dynamic;

import android.app.Activity;
import android.os.Bundle;

public final class CreateStep implements LifecycleStep {
    public final Activity activity;
    public final Bundle extras;
    public final Bundle savedState;
    public final LifecycleController controller;

    public CreateStep(LifecycleController lifecycleController, Activity activity, Bundle bundle, Bundle bundle2) {
        this.controller = lifecycleController;
        this.activity = activity;
        this.savedState = bundle;
        this.extras = bundle2;
    }

    @Override // fragment.dynamic.LifecycleStep
    public final int getStage() {
        return 0;
    }

    @Override // fragment.dynamic.LifecycleStep
    public final void run(Companion delegate) {
        // Uses the controller's delegate, not the argument, and the bundles reach onCreate in
        // constructor order, savedState then extras.
        LifecycleController.getDelegate(this.controller).onCreate(this.activity, this.savedState, this.extras);
    }
}
