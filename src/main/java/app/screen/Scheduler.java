package app.screen;

import org.jetbrains.annotations.NotNull;

/**
 * Minimal scheduling port for posting and cancelling delayed work.
 * 用于发布和取消延迟工作的最小调度端口。
 */
public interface Scheduler {

    // IMPURE: posts the runnable for execution.
    void post(
            @NotNull Runnable runnable
    );

    // IMPURE: schedules the runnable to run after delayMs milliseconds.
    void postDelayed(
            @NotNull Runnable runnable,
            long delayMs
    );

    // IMPURE: removes the pending runnable.
    void cancel(
            @NotNull Runnable runnable
    );
}
