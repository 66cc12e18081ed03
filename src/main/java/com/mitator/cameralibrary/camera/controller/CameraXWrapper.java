package com.mitator.cameralibrary.camera.controller;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.mitator.cameralibrary.camera.SFCameraConfig;

/**
 * Camera type 4. The CameraX library is not part of the app, so the configured camera is driven
 * through camera2 directly. Unlike Camera2Controller it opens the camera id from the config.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class CameraXWrapper extends Camera2FrameController {

    CameraXWrapper(Context context) {
        super(context, "SF-4");
    }

    /**
     * The configured id when the system lists it, otherwise the first camera.
     */
    @Override
    protected String chooseCameraId(CameraManager manager, SFCameraConfig config) throws CameraAccessException {
        String[] ids = manager.getCameraIdList();
        // The int id is compared as text: a configured 1 matches the camera id "1".
        String wanted = String.valueOf(config.configSp.getCameraId());
        for (String id : ids) {
            if (id.equals(wanted)) {
                return id;
            }
        }
        // With no cameras this gives null, which openCamera turns into its no-camera exception.
        return ids.length > 0 ? ids[0] : null;
    }
}
