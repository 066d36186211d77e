/*
 * A queued lifecycle action: getStage gives its ordinal, and run applies it to a delegate.
 */
package fragment.dynamic;

public interface LifecycleStep {
    int getStage();

    void run(Companion delegate);
}
