package app.screen;

import org.jetbrains.annotations.NotNull;

/**
 * Pure capture gating rules that decide when a new capture should be scheduled.
 * 纯粹的采集门控规则，决定何时应安排新的采集。
 */
public final class CaptureGate {

    /**
     * 采集门控单例实例。
     */
    @NotNull
    public static final CaptureGate INSTANCE = new CaptureGate();

    /**
     * 最小采集间隔（毫秒）。
     */
    public static final long MIN_GAP_MS = 500L;
    /**
     * 定义最大等待时间（毫秒）。
     */
    public static final long MAX_WAIT_MS = 12_000L;
    /**
     * 定义样本间隔（毫秒）。
     */
    public static final long SAMPLE_MS = 48L;
    /**
     * 定义停滞超时（毫秒）。
     */
    public static final long STALL_MS = 4_000L;
    /**
     * 定义最大采集尝试次数。
     */
    public static final int MAX_ATTEMPTS = 3;

    // PURE: decides whether a new capture should be scheduled based on timing, attempts, and in-flight state.
    /**
     * 判断是否应安排新采集。
     *
     * @param nowMs 当前时间戳。
     * @param frameStartMs 帧开始时间戳。
     * @param captureDeadlineMs 采集截止时间戳。
     * @param attempts 已尝试次数。
     * @param inFlight 是否有采集正在进行中。
     * @return 如果应安排新采集，则返回 true。
     */
    public boolean shouldCapture(
            long nowMs,
            long frameStartMs,
            long captureDeadlineMs,
            int attempts,
            boolean inFlight
    ) {
        // 如果采集正在进行中，不安排新采集。
        if (inFlight) {
            // This is checked before timing, so an in-flight capture blocks scheduling even when
            // every other rule would pass.
            return false;
        }
        // 检查 frameStartMs 是否有效且未超过截止时间。
        if (frameStartMs <= 0L || nowMs > captureDeadlineMs) {
            // A frameStartMs of 0 or less always blocks; nowMs equal to captureDeadlineMs still
            // passes, since only later times fail.
            return false;
        }
        // 检查尝试次数是否超过最大限制。
        if (attempts >= MAX_ATTEMPTS) {
            // attempts counts captures already made, so 0, 1 and 2 pass. With frameStartMs 1000,
            // nowMs 1499 fails the gap and 1500 passes.
            return false;
        }
        // 检查距离帧开始的时间是否达到最小间隔要求。
        return nowMs - frameStartMs >= MIN_GAP_MS;
    }

}
