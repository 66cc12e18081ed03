/*
 * Runs the camera as an Android service: it owns at most one SFCameraManager and hands clients a
 * CameraBinder whose methods forward to the service's own methods. onCreate tries to make the
 * service foreground from API 26 up and then builds the manager; onDestroy releases it. Callbacks
 * set by clients are kept in fields, so each rebuild in initCameraManager passes them to the new
 * manager again. The open, close and restart paths share one static Handler and clear its queue,
 * so a delayed open cannot run after a close or release.
 */
package com.mitator.cameralibrary.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.mitator.cameralibrary.camera.CameraMatrix;
import com.mitator.cameralibrary.camera.SFCameraConfig;
import com.mitator.cameralibrary.camera.SFCameraPreviewSize;
import com.mitator.cameralibrary.camera.controller.SFCamera;
import com.mitator.cameralibrary.camera.controller.SFCameraManager;
import com.mitator.cameralibrary.utils.LogUtils;

import java.util.List;

public class SFCameraService extends Service {

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * initializes the class. Being static, it is shared by every service instance, and
     * removeCallbacksAndMessages(null) drops everything queued on it.
     */
    private static final Handler mainHandler = new Handler();

    /**
     * A new binder is made on each onBind; its methods run in the caller's thread and reach the
     * outer service directly.
     */
    public class CameraBinder extends Binder {
        public void setPreviewCallback(SFCamera.CameraPreviewCallback cameraPreviewCallback) {
            SFCameraService.this.setPreviewCallback(cameraPreviewCallback);
        }

        public void setStatusCallback(SFCamera.CameraStatusCallback cameraStatusCallback) {
            SFCameraService.this.setStatusCallback(cameraStatusCallback);
        }

        public void openCamera() {
            SFCameraService.this.openCamera();
        }

        public void closeCamera() {
            SFCameraService.this.closeCamera();
        }

        public void restartCamera() {
            SFCameraService.this.restartCamera();
        }


        /**
         * Each call starts a separate CameraInitThread, so two quick calls start two threads.
         */
        public void initCameraAsync() {
            CameraInitThread cameraInitThread = new CameraInitThread(SFCameraService.this);
            cameraInitThread.start();
        }

        public void restartCameraAsync() {
            SFCameraService.this.restartCameraAsync();
        }

        public CameraMatrix getCameraMatrix(float focusX, float focusY) {
            return SFCameraService.this.getCameraMatrix(focusX, focusY);
        }

        public List<SFCameraPreviewSize> getSupportedPreviewSizes() {
            return SFCameraService.this.getSupportedPreviewSizes();
        }

        public void notifyCameraParamChanged() {
            SFCameraService.this.notifyCameraParamChanged();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.print("sf camera sv bind");
        return new CameraBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.print("sf camera sv un bind");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed for memory;
        // onStartCommand may then get a null intent, which this code never reads.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        // Both checks require API 26, where NotificationChannel and the channel-aware
        // Notification.Builder exist. Below that the service is not made foreground.
        if (Build.VERSION.SDK_INT >= 26) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    String CHANNEL_ONE_ID = "SFCameraService";
                    String CHANNEL_ONE_NAME = "相机服务";
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                            CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.createNotificationChannel(notificationChannel);
                    Notification notification = new Notification.Builder(SFCameraService.this, CHANNEL_ONE_ID)
                            .setContentTitle("相机服务运行中")
                            .setWhen(System.currentTimeMillis())
                            .build();
                    // Uses notification id 2; stopForeground(true) in onDestroy removes this
                    // notification. Any failure here is only logged, and manager setup below still
                    // runs.
                    startForeground(2, notification);
                } catch (Exception e) {
                    LogUtils.print("sf camera service start foreground exception:" + e.getMessage());
                }
            }
        }

        try {
            LogUtils.print("sf camera sv create");
            // If this throws, the error is logged and shown as a toast. A later openCamera or
            // restart that finds cameraManager null builds it again.
            initCameraManager();
        } catch (Exception e) {
            LogUtils.print("sf camera service init exception:" + Log.getStackTraceString(e));
            Toast.makeText(SFCameraService.this, "Camera service init exception:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onDestroy() {
        LogUtils.print("sf camera sv destroy");
        try {
            // Release errors are caught so that stopForeground and super.onDestroy still run.
            releaseCamera();
        } catch (Exception e) {
            LogUtils.print("sf camera sv dest exception:" + e.getMessage());
        }
        stopForeground(true);
        super.onDestroy();
    }


    //存储回调函数，防止initCameraManager()以后，将外部的CallBack给覆盖了
    private SFCamera.CameraPreviewCallback previewCallback;
    private SFCamera.CameraStatusCallback statusCallback;
    /**
     * Null before the first init and after releaseCamera; the getters then return null.
     */
    private SFCameraManager cameraManager;

    /**
     * Releasing first means the old manager is released before its replacement is made, so only
     * one manager is live at a time. The stored callbacks are handed over here, which is why the
     * setters keep them even when no manager exists.
     */
    final synchronized void initCameraManager() {
        releaseCamera();
        cameraManager = new SFCameraManager(this);
        SFCameraConfig cameraConfig = new SFCameraConfig(this);
        cameraManager.init(cameraConfig, statusCallback, previewCallback);
    }

    final synchronized void releaseCamera() {
        // Drops a pending delayed open so it cannot run against a manager released on the next
        // line.
        mainHandler.removeCallbacksAndMessages(null);
        if (cameraManager != null) {
            cameraManager.release();
            cameraManager = null;
        }
    }


    /**
     * Stores the callback first, so a manager built later by initCameraManager receives it too.
     */
    public void setPreviewCallback(SFCamera.CameraPreviewCallback cameraPreviewCallback) {
        this.previewCallback = cameraPreviewCallback;
        if (cameraManager != null) {
            cameraManager.setCameraPreviewCallback(cameraPreviewCallback);
        }
    }

    public List<SFCameraPreviewSize> getSupportedPreviewSizes() {
        if (cameraManager != null) {
            return cameraManager.getSupportedPreviewSize();
        }
        return null;
    }

    public void setStatusCallback(SFCamera.CameraStatusCallback cameraStatusCallback) {
        this.statusCallback = cameraStatusCallback;
        if (cameraManager != null) {
            cameraManager.setCameraStatusCallback(cameraStatusCallback);
        }
    }


    /**
     * The open is posted 100 ms later, and any earlier pending open is removed first. Three calls
     * 40 ms apart therefore give one open, 100 ms after the last call. The runnable reads
     * cameraManager when it runs, not when it was posted.
     */
    public synchronized void openCamera() {
        if (cameraManager == null) {
            initCameraManager();
        }
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cameraManager.openCamera();
            }
        }, 100);
    }

    /**
     * Clearing the queue cancels an open still waiting from openCamera. A close within 100 ms of
     * an open leaves the camera closed.
     */
    public synchronized void closeCamera() {
        mainHandler.removeCallbacksAndMessages(null);
        if (cameraManager != null) {
            cameraManager.closeCamera();
        }
    }

    /**
     * Unlike openCamera, this works at once on the calling thread and blocks it for 300 ms between
     * close and open. It does not hold the service lock.
     */
    public void restartCamera() {
        mainHandler.removeCallbacksAndMessages(null);
        if (cameraManager == null) {
            initCameraManager();
        }
        cameraManager.closeCamera();
        SystemClock.sleep(300);
        cameraManager.openCamera();
        cameraManager.sendCameraCheckMessage();
    }

    /**
     * Clears the queue and makes sure a manager exists on the caller's thread. The close, the 300
     * ms wait, the open and the check message then run on a new thread, so the caller returns at
     * once.
     */
    public void restartCameraAsync() {
        mainHandler.removeCallbacksAndMessages(null);
        if (cameraManager == null) {
            initCameraManager();
        }
        // The worker reads cameraManager under the service lock and stops if it was released or
        // rebuilt in the meantime.
        new Thread() {
            @Override
            public void run() {
                final SFCameraManager manager;
                synchronized (SFCameraService.this) {
                    manager = cameraManager;
                    if (manager == null) {
                        return;
                    }
                    manager.closeCamera();
                }
                // The sleep is outside both synchronized blocks, so other synchronized service
                // calls can run during the wait.
                SystemClock.sleep(300);
                synchronized (SFCameraService.this) {
                    if (cameraManager != manager) {
                        return;
                    }
                    manager.openCamera();
                    manager.sendCameraCheckMessage();
                }
            }
        }.start();
    }

    /**
     * Returns null when no manager exists, so callers must allow for null.
     * getSupportedPreviewSizes does the same.
     */
    public CameraMatrix getCameraMatrix(float focusX, float focusY) {
        if (cameraManager != null) {
            return cameraManager.getCameraMatrix(focusX, focusY);
        }
        return null;
    }


    /**
     * Does nothing when no manager exists; the change is not stored for a manager built later.
     */
    public void notifyCameraParamChanged() {
        if (cameraManager != null) {
            cameraManager.notifyCameraParamChanged();
        }
    }
}
