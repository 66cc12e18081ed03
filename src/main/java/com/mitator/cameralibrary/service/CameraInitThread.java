/*
 * Runs the service's camera-manager setup on its own named thread, so whoever starts it does not
 * wait for it; an exception thrown by that setup is logged here instead of escaping the thread.
 */
package com.mitator.cameralibrary.service;

import android.util.Log;

import com.mitator.cameralibrary.utils.LogUtils;

/**
 * Builds the service's camera manager off the calling thread.
 */
class CameraInitThread extends Thread {
    private final SFCameraService service;

    CameraInitThread(SFCameraService service) {
        super("SF_CAMERA_INIT");
        this.service = service;
    }

    @Override
    public void run() {
        try {
            service.initCameraManager();
        } catch (Exception e) {
            LogUtils.print("sf camera init thread exception:" + Log.getStackTraceString(e));
        }
    }
}
