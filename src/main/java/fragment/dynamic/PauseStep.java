/*
 * Deferred pause step at stage 4; when run it calls onPause on the controller's delegate, not on
 * the delegate argument.
 */
package fragment.dynamic;

public final class PauseStep implements LifecycleStep {
    public final LifecycleController controller;

    public PauseStep(LifecycleController lifecycleController) {
        this.controller = lifecycleController;
    }

    @Override // fragment.dynamic.LifecycleStep
    public final int getStage() {
        return 4;
    }

    @Override // fragment.dynamic.LifecycleStep
    public final void run(Companion tag) {
        LifecycleController.getDelegate(this.controller).onPause();
    }
}
