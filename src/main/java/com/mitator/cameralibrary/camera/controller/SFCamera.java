/*
 * Abstract base for camera backends: subclasses supply open, close, preview and size queries,
 * while this class holds the preview and status callbacks and runs a main-thread watchdog. A
 * subclass calls scheduleCameraCheck to arm the watchdog and clearMessages to disarm it. If it
 * stays armed, CHECK fires after 3 s, sets a retry flag and queues ERROR 2 s later, which reports
 * onCameraError.
 */
package com.mitator.cameralibrary.camera.controller;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mitator.cameralibrary.camera.SFCameraConfig;
import com.mitator.cameralibrary.camera.SFCameraPreviewSize;
import com.mitator.cameralibrary.utils.LogUtils;

import java.util.List;

/**
 * 描述: 视频源类型
 *
 */

public abstract class SFCamera {
    /**
     * Only the CHECK step sets this and clearMessages resets it, so ERROR reports a failure only
     * while it is still true.
     */
    private boolean cameraErrorRetry = false;
    protected CameraPreviewCallback previewCallback;
    protected CameraStatusCallback statusCallback;
    private static final int WHAT_CAMERA_CHECK = 0x10;
    private static final int WHAT_CAMERA_ERROR = 0x20;
    /**
     * Bound to the main looper, so both watchdog steps and onCameraError run on the main thread,
     * whichever thread armed them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_CAMERA_CHECK:
                    LogUtils.print("sfcamera WHAT_CAMERA_ERROR");
                    // Clearing first drops duplicate CHECK messages from repeated scheduling; the
                    // flag is set afterwards so this clear cannot undo it.
                    clearMessages();
                    cameraErrorRetry = true;
                    handler.sendEmptyMessageDelayed(WHAT_CAMERA_ERROR, 2000);
                    break;
                case WHAT_CAMERA_ERROR:
                    LogUtils.print("sfcamera re WHAT_CAMERA_ERROR:" + cameraErrorRetry);
                    if (cameraErrorRetry) {
                        clearMessages();
                        if (statusCallback != null) {
                            statusCallback.onCameraError(new RuntimeException("相机出图中断"));
                        }
                    } else {
                        clearMessages();
                    }
                    break;
            }
        }
    };

    protected SFCamera() {

    }

    public void release() {
        // Disarming first keeps a queued ERROR from firing while the camera shuts down.
        clearMessages();
        closeCamera();
        statusCallback = null;
        previewCallback = null;
    }

    protected abstract void initCamera(SFCameraConfig builder);

    public abstract void openCamera();

    public abstract void closeCamera();

    public abstract void startPreview();

    public abstract void stopPreview();

    public void setCameraPreviewCallback(CameraPreviewCallback callback) {
        this.previewCallback = callback;
    }

    public void setCameraStatusCallback(CameraStatusCallback callback) {
        this.statusCallback = callback;
    }

    public abstract List<SFCameraPreviewSize> getSupportedPreviewSize();

    public abstract int getPreviewWidth();

    public abstract int getPreviewHeight();

    protected void scheduleCameraCheck() {
        // Example: armed at time 0, ERROR is handled at about 5000 ms unless clearMessages runs
        // first; a second call before CHECK fires does not extend the delay, since the first CHECK
        // clears the queue.
        handler.sendEmptyMessageDelayed(WHAT_CAMERA_CHECK, 3000);
    }

    protected void clearMessages() {
        cameraErrorRetry = false;
        handler.removeCallbacksAndMessages(null);
        handler.removeMessages(WHAT_CAMERA_CHECK);
        handler.removeMessages(WHAT_CAMERA_ERROR);
    }

    public interface CameraPreviewCallback {
        void onPreviewStart(int previewWidth, int previewHeight);

        void onPreviewFrame(Bitmap rgb888bmp);
    }

    public interface CameraStatusCallback {
        void onOpenStart(SFCameraConfig config);

        void onOpenSuccess();

        void onOpenFailed(String msg);

        void onClosed();

        void onCameraError(Throwable e);

        void onCameraParamChanged(SFCameraConfig config);
    }
}
