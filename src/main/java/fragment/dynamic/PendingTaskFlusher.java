/*
 * Once a delegate arrives, stores it on the controller and runs each queued step against it in
 * iteration order. It then empties the queue and detaches itself as the pending flusher.
 */
package fragment.dynamic;

import java.util.Iterator;

public final class PendingTaskFlusher implements StateListener {
    public final LifecycleController controller;

    public PendingTaskFlusher(LifecycleController lifecycleController) {
        this.controller = lifecycleController;
    }

    @Override // fragment.dynamic.StateListener
    public final void onState(Companion delegate) {
        // This must precede the loop, because the steps read the delegate from the controller.
        LifecycleController.setDelegate(this.controller, delegate);
        Iterator<LifecycleStep> iterator = LifecycleController.getPendingSteps(this.controller).iterator();
        while (iterator.hasNext()) {
            iterator.next().run(LifecycleController.getDelegate(this.controller));
        }
        LifecycleController.getPendingSteps(this.controller).clear();
        LifecycleController.setPendingFlusher(this.controller, null);
    }
}
