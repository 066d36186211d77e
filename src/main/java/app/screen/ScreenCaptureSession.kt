/*
 * Mirrors the default display into an ImageReader through a MediaProjection virtual display, and
 * polls that reader on a private handler thread to turn the newest image into a Bitmap for
 * onFrame. Each tick re-reads the display size and decides whether to rebuild the capture surface:
 * a trusted rotation resizes at once, while other changes must pass a debounce and a cooldown. A
 * surface rebuild resizes the virtual display, swaps in a new reader and reattaches it after a
 * short delay. A generation counter makes that delayed work a no-op once a newer rebuild or a
 * teardown has happened. When frames stop after a rebuild, a stall check reattaches the surface.
 * Callers use start, then teardown or start again, and call release last; registerDisplayListener
 * is optional and adds rotation-driven updates.
 */
package app.screen

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.WindowManager

/**
 * Reports to its owner only through these callbacks. onSurfaceEvaluated fires after every metrics
 * check, onSurfaceChanged after the surface is first created or after a resize attach, and
 * onDisplayChanged from the listener or after a stall-recovery attach.
 */
internal class ScreenCaptureSession(
    context: Context,
    private val onProjectionStopped: () -> Unit,
    private val onFrame: (CaptureFrame) -> Unit,
    private val onSurfaceChanged: (CaptureSurfaceMetrics) -> Unit,
    private val onSurfaceEvaluated: (CaptureSurfaceEvaluation) -> Unit,
    private val onDisplayChanged: (CaptureDisplayMetrics) -> Unit,
) {
    private val appContext = context.applicationContext
    /**
     * The thread starts as soon as the object is built and is quit only in release. The ticker,
     * the delayed surface attaches and the stale-reader closes all run on its looper.
     */
    private val captureThread = HandlerThread("CardWatchCaptureThread").apply { start() }
    private val captureHandler = Handler(captureThread.looper)
    val handler: Handler
        get() = captureHandler

    /**
     * Registered in start with the capture handler, so onProjectionStopped runs on the capture
     * thread. It only notifies the owner; teardown is left to the caller.
     */
    private val projectionCallback = object : MediaProjection.Callback() {
        override fun onStop() {
            onProjectionStopped()
        }
    }

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit

        // The listener is registered on the main looper, but the resize is posted to the capture
        // handler so surface state is only rebuilt there. Snapshots from the fallback sources are
        // only reported here and left to the ticker's debounce path.
        override fun onDisplayChanged(displayId: Int) {
            if (displayId != Display.DEFAULT_DISPLAY) return
            val snapshot = currentDisplaySnapshot()
            this@ScreenCaptureSession.onDisplayChanged(snapshot)
            if (snapshot.sourceName == SOURCE_DISPLAY_MODE) {
                handler.post {
                    // mediaProjection is read when the post runs, so a teardown in between turns
                    // this into nothing.
                    mediaProjection?.let { applyDisplayMetrics(it, snapshot) }
                }
            }
        }

        override fun onDisplayRemoved(displayId: Int) = Unit
    }

    /**
     * These three are created in start or recreateCaptureSurface and cleared together in teardown.
     */
    private var mediaProjection: MediaProjection? = null
    private var imageReader: ImageReader? = null
    private var virtualDisplay: VirtualDisplay? = null

    /**
     * The running runnable compares itself with this field, so clearing or replacing it stops an
     * older loop from rescheduling.
     */
    private var ticker: Runnable? = null
    private var tickIntervalMs: Int = DEFAULT_TICK_MS
    private var displayListenerRegistered: Boolean = false

    /**
     * Candidate surface size for the debounce in checkDebounce; all zero means no candidate is
     * pending.
     */
    private var pendingWidth: Int = 0
    private var pendingHeight: Int = 0
    private var pendingDensity: Int = 0
    private var pendingStableFrames: Int = 0
    private var pendingSinceMs: Long = 0L

    @get:JvmName("getPreviewSize")
    var currentMetrics = CaptureSurfaceMetrics(0, 0, 0)
        private set
    /**
     * Zero means no resize since the last teardown, which lets isResizeAllowed skip the cooldown.
     */
    private var lastResizeMs: Long = 0L
    /**
     * Holds the last logged pure-swap transition so a swap that repeats every tick is logged once.
     */
    private var lastPendingKey: String? = null
    /**
     * Bumped by every surface rebuild and by teardown. Delayed attach and reader-close lambdas
     * capture it and do nothing if it has moved on.
     */
    private var generation: Long = 0L
    /**
     * The reader replaced by the last resize, kept open until a frame arrives on the new reader, a
     * 4 s timeout passes or teardown runs.
     */
    private var staleReader: ImageReader? = null
    /**
     * Armed to now plus 12 s by a resize and cleared by the first frame after a recovery; zero
     * means disarmed.
     */
    private var stallDeadlineMs: Long = 0L
    private var lastFrameMs: Long = 0L
    private var recoveryAttempts: Int = 0
    private var recoveryPending: Boolean = false

    private var emptyPolls: Int = 0
    private var lastWaitLogMs: Long = 0L

    @JvmName("startProjection")
    fun start(resultCode: Int, resultData: Intent, tickRateMs: Int): Boolean {
        // A cancelled permission result or a non-positive rate fails before any teardown, so an
        // existing session keeps running.
        if (resultCode != android.app.Activity.RESULT_OK || tickRateMs <= 0) {
            return false
        }

        // Clears any previous projection, display and ticker so a repeated start does not leak
        // them; it also leaves virtualDisplay null, so the call below takes the create branch.
        teardown()

        val projectionManager = appContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // If no projection is returned, start fails with the session already torn down.
        val projection = projectionManager.getMediaProjection(resultCode, resultData) ?: return false
        mediaProjection = projection
        projection.registerCallback(projectionCallback, handler)

        // Example: a rate of 33 ms becomes 100 ms, while 250 ms stays 250 ms.
        val interval = tickRateMs.coerceAtLeast(TICK_INTERVAL_FALLBACK_MS)
        tickIntervalMs = interval
        val selectedMetrics = currentDisplaySnapshot()
        recreateCaptureSurface(
            projection,
            SurfaceSizer.computeSurfaceMetrics(selectedMetrics.captureWidth, selectedMetrics.captureHeight, selectedMetrics.dpi),
        )

        val runnable = object : Runnable {
            override fun run() {
                // A runnable from an earlier start or from before a teardown finds itself replaced
                // and stops here without rescheduling.
                if (ticker !== this) return
                if (!captureThread.isAlive) return
                // Any exception is logged and swallowed so one bad tick does not end the loop.
                try {
                    applyDisplayMetrics(projection)
                    val drained = drainFrame()
                    if (!drained) {
                        // A stall is checked only on ticks where no image was available.
                        checkStall()
                    }
                } catch (t: Throwable) {
                    Log.e(LOG_TAG, "Capture ticker iteration failed, continuing", t)
                } finally {
                    // Rescheduling sits in finally so it also happens after a failed iteration,
                    // but only while this runnable is still current.
                    if (ticker === this && captureThread.isAlive) {
                        handler.postDelayed(this, tickIntervalMs.toLong())
                    }
                }
            }
        }
        ticker = runnable
        handler.post(runnable)
        return true
    }

    @JvmName("stopProjection")
    fun teardown() {
        // Only ticker messages are removed. Pending attach and stale-reader lambdas stay queued
        // and are defused by the generation bump below.
        ticker?.let { handler.removeCallbacks(it) }
        ticker = null
        generation++
        recoveryPending = false

        virtualDisplay?.release()
        virtualDisplay = null

        imageReader?.close()
        imageReader = null
        staleReader?.close()
        staleReader = null
        currentMetrics = CaptureSurfaceMetrics(0, 0, 0)
        lastResizeMs = 0L
        lastPendingKey = null
        stallDeadlineMs = 0L
        lastFrameMs = 0L
        recoveryAttempts = 0
        emptyPolls = 0
        lastWaitLogMs = 0L
        resetPendingMetrics()

        // The callback is unregistered before stop, so this teardown does not call
        // onProjectionStopped.
        val projection = mediaProjection
        mediaProjection = null
        projection?.unregisterCallback(projectionCallback)
        projection?.stop()
    }

    /**
     * After quitSafely the looper stops taking new work, so the session must not be started again.
     */
    fun release() {
        unregisterDisplayListener()
        teardown()
        captureThread.quitSafely()
    }

    /**
     * Calling this again does nothing. If the display service is missing, the flag stays false and
     * a later call tries again.
     */
    fun registerDisplayListener() {
        if (displayListenerRegistered) return
        val displayManager = appContext.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager ?: return
        displayManager.registerDisplayListener(displayListener, Handler(appContext.mainLooper))
        displayListenerRegistered = true
    }

    fun unregisterDisplayListener() {
        if (!displayListenerRegistered) return
        val displayManager = appContext.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
        if (displayManager != null) {
            displayManager.unregisterDisplayListener(displayListener)
        }
        displayListenerRegistered = false
    }

    /**
     * Turns the physical mode size into the current orientation using the display rotation. It
     * returns null when the service, display or mode is missing, so the snapshot falls back to
     * other sources.
     */
    private fun currentDisplayMode(): CaptureDisplayMetrics? {
        val displayManager = appContext.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager ?: return null
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY) ?: return null
        val mode = display.mode ?: return null
        val oriented = SurfaceSizer.getOrientedSize(mode.physicalWidth, mode.physicalHeight, display.rotation)
        return CaptureDisplayMetrics(
            oriented.first,
            oriented.second,
            appContext.resources.displayMetrics.densityDpi,
            SOURCE_DISPLAY_MODE,
        )
    }

    /**
     * Sources are tried in order: display mode, then window bounds on API 30 and later, then the
     * default display's real metrics. The fallbacks clamp each side to at least 1 pixel.
     */
    @JvmName("getDisplayMetrics")
    fun currentDisplaySnapshot(): CaptureDisplayMetrics {
        currentDisplayMode()?.let { return it }

        val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val captureWidth: Int
        val captureHeight: Int
        val dpi: Int
        val sourceName: String

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            captureWidth = bounds.width().coerceAtLeast(1)
            captureHeight = bounds.height().coerceAtLeast(1)
            dpi = appContext.resources.displayMetrics.densityDpi
            sourceName = SOURCE_WINDOW_METRICS
        } else {
            @Suppress("DEPRECATION")
            val display = windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            display.getRealMetrics(metrics)
            captureWidth = metrics.widthPixels.coerceAtLeast(1)
            captureHeight = metrics.heightPixels.coerceAtLeast(1)
            dpi = metrics.densityDpi
            sourceName = SOURCE_DISPLAY_REAL_METRICS
        }

        return CaptureDisplayMetrics(
            captureWidth,
            captureHeight,
            dpi,
            sourceName,
        )
    }

    /**
     * Only one stale reader is tracked, so an older one is closed when a newer one takes its
     * place. The 4 s close runs only if no rebuild or teardown has changed the generation and this
     * reader is still the tracked one.
     */
    private fun scheduleStaleReaderRelease(staleReader: ImageReader?, expectedGeneration: Long) {
        // Close the previous stale reader before replacing it so it is not leaked.
        val previousStale = this.staleReader
        if (previousStale != null && previousStale !== staleReader) {
            previousStale.close()
        }

        this.staleReader = staleReader
        if (staleReader == null) return
        handler.postDelayed({
            if (expectedGeneration == generation && this.staleReader === staleReader) {
                this.staleReader = null
                staleReader.close()
                Log.i(LOG_TAG, "Previous capture reader released by timeout generation=$expectedGeneration")
            }
        }, 4_000)
    }

    /**
     * Every path ends with exactly one onSurfaceEvaluated call. An equal size clears the debounce;
     * a pure swap from a fallback source is ignored; a display-mode orientation change resizes at
     * once; anything else must pass checkDebounce and isResizeAllowed. Example at 100 ms ticks: a
     * new size first seen at t=0 reaches 6 stable ticks at t=500, but passes only at t=1000, when
     * 1 s has elapsed.
     */
    private fun applyDisplayMetrics(projection: MediaProjection, selectedMetrics: CaptureDisplayMetrics? = null) {
        val snapshot = selectedMetrics ?: currentDisplaySnapshot()
        val targetMetrics = SurfaceSizer.computeSurfaceMetrics(
            snapshot.captureWidth,
            snapshot.captureHeight,
            snapshot.dpi,
        )
        val actualSurfaceMetrics = currentMetrics
        if (targetMetrics == actualSurfaceMetrics) {
            resetPendingMetrics()
            lastPendingKey = null
            onSurfaceEvaluated(CaptureSurfaceEvaluation(actualSurfaceMetrics.surfaceWidth, actualSurfaceMetrics.surfaceHeight))
            return
        }

        val now = System.currentTimeMillis()
        // SurfaceSizer.isRotationMatch decides this case. Fallback sources are not trusted to
        // report a real rotation, so a matching change keeps the current surface.
        if (snapshot.sourceName != SOURCE_DISPLAY_MODE &&
            SurfaceSizer.isRotationMatch(
                actualSurfaceMetrics.surfaceWidth, actualSurfaceMetrics.surfaceHeight, actualSurfaceMetrics.dpi,
                targetMetrics.surfaceWidth, targetMetrics.surfaceHeight, targetMetrics.dpi
            )
        ) {
            resetPendingMetrics()
            val pendingKey = "${actualSurfaceMetrics.surfaceWidth}x${actualSurfaceMetrics.surfaceHeight}@${actualSurfaceMetrics.dpi}->${targetMetrics.surfaceWidth}x${targetMetrics.surfaceHeight}@${targetMetrics.dpi}:${snapshot.sourceName}"
            if (lastPendingKey != pendingKey) {
                lastPendingKey = pendingKey
                Log.i(
                    LOG_TAG,
                    "Display metrics pure swap ignored ${actualSurfaceMetrics.surfaceWidth}x${actualSurfaceMetrics.surfaceHeight}@${actualSurfaceMetrics.dpi} -> " +
                        "${targetMetrics.surfaceWidth}x${targetMetrics.surfaceHeight}@${targetMetrics.dpi} native=" +
                        "${snapshot.captureWidth}x${snapshot.captureHeight}@${snapshot.dpi} source=${snapshot.sourceName}",
                )
            }
            onSurfaceEvaluated(CaptureSurfaceEvaluation(actualSurfaceMetrics.surfaceWidth, actualSurfaceMetrics.surfaceHeight))
            return
        }

        lastPendingKey = null

        var resizeTrigger: String? = null
        // Only the display-mode source skips the debounce and cooldown when SurfaceSizer reports
        // an orientation change.
        if (snapshot.sourceName == SOURCE_DISPLAY_MODE &&
            SurfaceSizer.isOrientationChanged(
                actualSurfaceMetrics.surfaceWidth, actualSurfaceMetrics.surfaceHeight,
                targetMetrics.surfaceWidth, targetMetrics.surfaceHeight,
            )
        ) {
            resetPendingMetrics()
            resizeTrigger = "trusted_rotation"
        } else if (checkDebounce(targetMetrics, now)) {
            if (isResizeAllowed(targetMetrics, now)) {
                resizeTrigger = "debounce(stableFrames=$pendingStableFrames,elapsed=${now - pendingSinceMs}ms)"
            }
        }

        if (resizeTrigger == null) {
            onSurfaceEvaluated(CaptureSurfaceEvaluation(actualSurfaceMetrics.surfaceWidth, actualSurfaceMetrics.surfaceHeight))
            return
        }

        Log.i(
            LOG_TAG,
            "Display metrics changed. recreate capture surface ${actualSurfaceMetrics.surfaceWidth}x${actualSurfaceMetrics.surfaceHeight}@${actualSurfaceMetrics.dpi} -> " +
                "${targetMetrics.surfaceWidth}x${targetMetrics.surfaceHeight}@${targetMetrics.dpi} native=" +
                "${snapshot.captureWidth}x${snapshot.captureHeight}@${snapshot.dpi} source=${snapshot.sourceName} trigger=$resizeTrigger",
        )
        recreateCaptureSurface(projection, targetMetrics)
        onSurfaceEvaluated(CaptureSurfaceEvaluation(targetMetrics.surfaceWidth, targetMetrics.surfaceHeight))
    }

    /**
     * Reuses an existing virtual display by resizing it, detaching its surface and attaching the
     * new reader's surface shortly after; otherwise creates the virtual display.
     */
    private fun recreateCaptureSurface(projection: MediaProjection, targetMetrics: CaptureSurfaceMetrics) {
        val existingDisplay = virtualDisplay
        val existingReader = imageReader
        // The new reader is made before either branch. With 2 images and acquireLatestImage, older
        // queued frames are dropped.
        val newReader = ImageReader.newInstance(
            targetMetrics.surfaceWidth,
            targetMetrics.surfaceHeight,
            PixelFormat.RGBA_8888,
            READER_MAX_IMAGES,
        )
        // This invalidates any attach still pending from an earlier resize or stall recovery.
        generation++
        val expectedGeneration = generation
        val now = System.currentTimeMillis()

        // The resize path detaches the surface and swaps in the new reader at once, but attaches
        // it 48 ms later. onSurfaceChanged waits for that attach, and the ticker sees empty polls
        // in between, which the armed stall deadline tolerates.
        if (existingDisplay != null) {
            existingDisplay.resize(targetMetrics.surfaceWidth, targetMetrics.surfaceHeight, targetMetrics.dpi)
            existingDisplay.setSurface(null)
            imageReader = newReader
            scheduleStaleReaderRelease(existingReader, expectedGeneration)
            armStallDeadline(now)
            currentMetrics = targetMetrics
            lastResizeMs = now
            resetPendingMetrics()
            handler.postDelayed({
                attachSurface(existingDisplay, newReader, targetMetrics, expectedGeneration, "resize")
            }, 48L)
            return
        }

        // First creation attaches the reader's surface directly and reports onSurfaceChanged right
        // away; no stall deadline is armed on this path.
        virtualDisplay = projection.createVirtualDisplay(
            "cardwatch-screen-capture",
            targetMetrics.surfaceWidth,
            targetMetrics.surfaceHeight,
            targetMetrics.dpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            newReader.surface,
            null,
            handler,
        )
        imageReader = newReader
        currentMetrics = targetMetrics
        lastResizeMs = now
        resetPendingMetrics()
        onSurfaceChanged(targetMetrics)
    }

    /**
     * Example: after a resize at t=5000 ms, a request at t=6000 ms is held with 800 ms of cooldown
     * left, unless SurfaceSizer.isPortraitSwapRequired reports the swap.
     */
    private fun isResizeAllowed(targetMetrics: CaptureSurfaceMetrics, now: Long): Boolean {
        if (lastResizeMs <= 0L) return true
        if (SurfaceSizer.isPortraitSwapRequired(
                currentMetrics.surfaceWidth, currentMetrics.surfaceHeight,
                targetMetrics.surfaceWidth, targetMetrics.surfaceHeight
            )
        ) {
            return true
        }
        val elapsed = now - lastResizeMs
        if (elapsed >= COOLDOWN_MS) return true
        Log.i(
            LOG_TAG,
            "Display metrics change held by cooldown ${currentMetrics.surfaceWidth}x${currentMetrics.surfaceHeight}@${currentMetrics.dpi} -> " +
                "${targetMetrics.surfaceWidth}x${targetMetrics.surfaceHeight} cooldownRemaining=${COOLDOWN_MS - elapsed}ms",
        )
        return false
    }

    private fun attachSurface(
        display: VirtualDisplay,
        reader: ImageReader,
        targetMetrics: CaptureSurfaceMetrics,
        expectedGeneration: Long,
        reason: String,
    ) {
        // The attach goes ahead only if generation, reader and display are all still the ones
        // captured when it was scheduled; otherwise a newer rebuild or a teardown owns the
        // surface.
        if (expectedGeneration != generation || imageReader !== reader || virtualDisplay !== display) return
        try {
            display.setSurface(reader.surface)
            // Both success and failure clear recoveryPending, so a later checkStall can try again.
            recoveryPending = false
            lastFrameMs = System.currentTimeMillis()
            Log.i(LOG_TAG, "Capture surface attached generation=$expectedGeneration size=${targetMetrics.surfaceWidth}x${targetMetrics.surfaceHeight} reason=$reason recovery=$recoveryAttempts/3")
            if (reason == "resize") {
                onSurfaceChanged(targetMetrics)
            } else {
                onDisplayChanged(currentDisplaySnapshot())
            }
        } catch (t: Throwable) {
            recoveryPending = false
            Log.e(LOG_TAG, "Capture surface attach failed generation=$expectedGeneration reason=$reason", t)
        }
    }

    /**
     * This reads the same reader as the ticker, so an image taken here is not also delivered
     * through onFrame.
     */
    @JvmName("takeLatestFrame")
    fun captureLatestBitmap(): Bitmap? {
        val reader = imageReader ?: return null
        val image = reader.acquireLatestImage() ?: return null
        return try {
            FrameBitmapConverter.toBitmap(image)
        } finally {
            image.close()
        }
    }

    private fun resetPendingMetrics() {
        pendingWidth = 0
        pendingHeight = 0
        pendingDensity = 0
        pendingStableFrames = 0
        pendingSinceMs = 0L
    }

    /**
     * Returns true whenever an image was acquired, even if conversion yields null, so that tick
     * skips the stall check.
     */
    private fun drainFrame(): Boolean {
        val reader = imageReader ?: return false
        val image = reader.acquireLatestImage()
        if (image == null) {
            emptyPolls++
            logWaitingForFrame()
            return false
        }

        val now = System.currentTimeMillis()
        val recoveredAttempts = recoveryAttempts
        lastFrameMs = now
        emptyPolls = 0
        // A frame on the current reader shows the new surface works, so the stale reader is closed
        // now instead of waiting for its timeout.
        staleReader?.let { stale ->
            staleReader = null
            stale.close()
        }
        // The resume is logged only when at least one recovery attempt was made inside an armed
        // window.
        if (stallDeadlineMs > 0L && recoveredAttempts > 0) {
            Log.i(LOG_TAG, "Capture frame stream resumed generation=$generation recoveryAttempts=$recoveredAttempts")
            stallDeadlineMs = 0L
        }
        val startedAt = System.currentTimeMillis()
        val width = image.width
        val height = image.height
        val bitmap = try {
            FrameBitmapConverter.toBitmap(image)
        } finally {
            image.close()
        }
        bitmap ?: return true
        val completedAt = System.currentTimeMillis()
        // On success the bitmap is passed to onFrame; if the callback throws, it is recycled here.
        try {
            onFrame(CaptureFrame(bitmap, width, height, completedAt, completedAt - startedAt))
        } catch (t: Throwable) {
            bitmap.recycle()
            Log.e(LOG_TAG, "Frame callback failed, skipping: ${t.message}", t)
        }
        return true
    }

    /**
     * Logs only inside an armed window before its deadline, and at most once per 500 ms.
     */
    private fun logWaitingForFrame() {
        if (stallDeadlineMs <= 0L) return
        val now = System.currentTimeMillis()
        if (now > stallDeadlineMs) return
        if (lastWaitLogMs > 0L && now - lastWaitLogMs < WAIT_LOG_INTERVAL_MS) return
        lastWaitLogMs = now
        Log.i(
            LOG_TAG,
            "Capture surface waiting for frame generation=$generation emptyPolls=$emptyPolls sinceLastFrame=${(now - lastFrameMs).coerceAtLeast(0L)}ms recovery=$recoveryAttempts/3",
        )
    }

    /**
     * CaptureGate.INSTANCE decides when to recover. Each attempt increments recoveryAttempts and
     * resets lastFrameMs, and the attempt counts as pending until the delayed attach succeeds or
     * fails.
     */
    private fun checkStall() {
        val now = System.currentTimeMillis()
        if (!CaptureGate.INSTANCE.shouldCapture(now, lastFrameMs, stallDeadlineMs, recoveryAttempts, recoveryPending)) {
            return
        }
        val display = virtualDisplay ?: return
        val reader = imageReader ?: return
        val targetMetrics = currentMetrics
        // No generation bump here, so a rebuild before the 48 ms attach cancels this recovery.
        val expectedGeneration = generation
        recoveryAttempts++
        recoveryPending = true
        lastFrameMs = now
        Log.w(
            LOG_TAG,
            "Capture frame stream stalled after surface resize generation=$expectedGeneration emptyPolls=$emptyPolls recovery=$recoveryAttempts/3",
        )
        try {
            // The display is resized to the unchanged metrics and detached, then reattached to the
            // same reader after 48 ms.
            display.resize(targetMetrics.surfaceWidth, targetMetrics.surfaceHeight, targetMetrics.dpi)
            display.setSurface(null)
            handler.postDelayed({
                attachSurface(display, reader, targetMetrics, expectedGeneration, "stall_recovery")
            }, 48L)
        } catch (t: Throwable) {
            recoveryPending = false
            Log.e(LOG_TAG, "Capture surface recovery failed generation=$expectedGeneration", t)
        }
    }

    /**
     * Example: now=10000 gives a deadline of 22000. Recovery counters are reset so each resize
     * starts a fresh recovery budget.
     */
    private fun armStallDeadline(now: Long) {
        stallDeadlineMs = now + 12_000L
        lastFrameMs = now
        recoveryAttempts = 0
        recoveryPending = false
        emptyPolls = 0
        lastWaitLogMs = 0L
    }

    /**
     * Returns true only when the same size has been seen on at least 6 calls and 1 s has passed
     * since it was first seen. Any different size restarts the count at 1 with a new start time.
     */
    private fun checkDebounce(targetMetrics: CaptureSurfaceMetrics, now: Long): Boolean {
        if (targetMetrics.surfaceWidth == pendingWidth && targetMetrics.surfaceHeight == pendingHeight && targetMetrics.dpi == pendingDensity) {
            pendingStableFrames++
            return if (pendingStableFrames >= STABLE_FRAMES_REQUIRED && now - pendingSinceMs >= DEBOUNCE_MS) {
                true
            } else {
                false
            }
        }
        pendingWidth = targetMetrics.surfaceWidth
        pendingHeight = targetMetrics.surfaceHeight
        pendingDensity = targetMetrics.dpi
        pendingStableFrames = 1
        pendingSinceMs = now
        Log.i(
            LOG_TAG,
            "Display metrics change pending debounce ${currentMetrics.surfaceWidth}x${currentMetrics.surfaceHeight}@${currentMetrics.dpi} -> " +
                "${targetMetrics.surfaceWidth}x${targetMetrics.surfaceHeight}@${targetMetrics.dpi} stable=$pendingStableFrames/$STABLE_FRAMES_REQUIRED",
        )
        return false
    }

    companion object {
        private const val LOG_TAG = "CardWatchCapture"

        /** Default ticker interval in milliseconds (approximately 10 fps). */
        private const val DEFAULT_TICK_MS = 100

        /** Minimum ticker interval in milliseconds. */
        private const val TICK_INTERVAL_FALLBACK_MS = 100
        /**
         * Holds the pair of image slots that acquireLatestImage keeps cycling.
         */
        private const val READER_MAX_IMAGES = 2
        /**
         * Debounce needs 6 stable ticks and 1 s; after a resize, another non-swap resize waits 1.8
         * s.
         */
        private const val STABLE_FRAMES_REQUIRED = 6
        private const val DEBOUNCE_MS = 1_000L
        private const val COOLDOWN_MS = 1_800L
        private const val WAIT_LOG_INTERVAL_MS = 500L
        /**
         * Tags for where a snapshot came from; only the display-mode tag changes behaviour, by
         * allowing immediate rotation and listener-driven resizes.
         */
        private const val SOURCE_DISPLAY_MODE = "display_mode_rotation"
        private const val SOURCE_WINDOW_METRICS = "window_metrics_fallback"
        private const val SOURCE_DISPLAY_REAL_METRICS = "default_display_real_metrics"
    }
}
