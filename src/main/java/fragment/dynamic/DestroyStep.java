/*
 * Deferred destroy step at stage 5; when run it calls onDestroy on the delegate held by the
 * controller and ignores the argument passed in.
 */
package fragment.dynamic;

public final class DestroyStep implements LifecycleStep {
    public final LifecycleController controller;

    public DestroyStep(LifecycleController lifecycleController) {
        this.controller = lifecycleController;
    }

    @Override // fragment.dynamic.LifecycleStep
    public final int getStage() {
        return 5;
    }

    @Override // fragment.dynamic.LifecycleStep
    public final void run(Companion tag) {
        LifecycleController.getDelegate(this.controller).onDestroy();
    }
}
