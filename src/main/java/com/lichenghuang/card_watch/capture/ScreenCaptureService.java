package com.lichenghuang.card_watch.capture;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.ellavio.NotificationBuilders;

import capture.pipeline.CaptureController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The foreground screen-capture service. It owns one CaptureController for its lifetime: made and
 * initialised in onCreate, started with the screen-capture grant the launcher Activity passes in
 * the start intent, stopped in onDestroy. CaptureController uses it as its Context and calls
 * stopSelf on it when the projection ends or can't start.
 */
public final class ScreenCaptureService extends Service {
    @NotNull
    public static final String EXTRA_RESULT_CODE = "resultCode";
    @NotNull
    public static final String EXTRA_RESULT_DATA = "resultData";
    @NotNull
    public static final String CHANNEL_ID = "card_watch_capture";
    public static final int NOTIFICATION_ID = 1001;
    /**
     * Reaches ScreenCaptureSession.start as the ticker interval in ms (about 10 frames a second).
     */
    public static final int TICK_MS = 100;

    @Nullable
    public CaptureController controller;

    @Nullable
    public final CaptureController getController() {
        return this.controller;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CaptureController captureController = new CaptureController(this);
        this.controller = captureController;
        captureController.initializeCapture();
    }

    /**
     * The service goes to the foreground before the projection is obtained (required from
     * Android 14). A start without a grant (no data intent, e.g. a restart by the system) can't
     * capture and stops the service.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Notification notification = buildNotification();
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        Intent data = intent != null ? (Intent) intent.getParcelableExtra(EXTRA_RESULT_DATA) : null;
        if (data == null) {
            Log.w("CardWatchCapture", "Capture service started without a screen-capture grant");
            stopSelf();
            return START_NOT_STICKY;
        }
        int resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, Activity.RESULT_CANCELED);
        this.controller.startCapture(resultCode, data, TICK_MS);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        CaptureController captureController = this.controller;
        if (captureController != null) {
            captureController.stopCapture();
        }
        super.onDestroy();
    }

    @Override
    @Nullable
    public IBinder onBind(@Nullable Intent intent) {
        return null;
    }

    /**
     * The ongoing notification of the foreground service, with the app's icon and label.
     */
    @NotNull
    public final Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "屏幕识别", NotificationManager.IMPORTANCE_LOW));
        return NotificationBuilders.createBuilder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("记牌运行中")
                .setOngoing(true)
                .build();
    }
}
