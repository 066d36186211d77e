/*
 * Deferred restore step at stage 1 that keeps a saved-state bundle and, when run, hands it to the
 * controller delegate's onRestore.
 */
package fragment.dynamic;

import android.os.Bundle;

public final class RestoreStep implements LifecycleStep {
    public final Bundle savedState;
    public final LifecycleController controller;

    public RestoreStep(LifecycleController lifecycleController, Bundle bundle) {
        this.controller = lifecycleController;
        this.savedState = bundle;
    }

    @Override // fragment.dynamic.LifecycleStep
    public final int getStage() {
        return 1;
    }

    @Override // fragment.dynamic.LifecycleStep
    public final void run(Companion delegate) {
        // The bundle is held by reference until the step runs.
        LifecycleController.getDelegate(this.controller).onRestore(this.savedState);
    }
}
