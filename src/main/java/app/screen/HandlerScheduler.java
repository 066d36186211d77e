package app.screen;

import android.os.Handler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Scheduler backed by a Handler.
 * 基于Handler的调度器。
 */
public final class HandlerScheduler implements Scheduler {

    /**
     * 内部存储的Handler实例，用于安排可运行任务的执行。
     */
    @NotNull
    public final Handler handler;
    
    /**
     * HandlerScheduler的构造函数。
     * 
     * @param handler 要使用的Handler实例，不能为null
     */
    public HandlerScheduler(
            @NotNull Handler handler
    ) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    // IMPURE: posts the runnable to the handler queue.
    @Override
    public void post(
            @NotNull Runnable runnable
    ) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // The runnable runs on the handler's thread, not the caller's.
        handler.post(runnable);
    }

    // IMPURE: schedules the runnable to run after a delay.
    @Override
    public void postDelayed(
            @NotNull Runnable runnable,
            long delayMs
    ) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // delayMs counts from now, as handled by Handler.postDelayed.
        handler.postDelayed(runnable, delayMs);
    }

    // IMPURE: removes the runnable from the handler queue.
    @Override
    public void cancel(
            @NotNull Runnable runnable
    ) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // Removes every pending post of this exact Runnable object, so callers must cancel with
        // the instance they posted. A run already in progress is not stopped.
        handler.removeCallbacks(runnable);
    }

}
