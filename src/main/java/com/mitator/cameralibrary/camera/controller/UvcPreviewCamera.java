package com.mitator.cameralibrary.camera.controller;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.mitator.cameralibrary.camera.SFCameraConfig;

/**
 * Camera type 3: a USB (UVC) camera, which Android lists through camera2 as an external camera.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class UvcPreviewCamera extends Camera2FrameController {

    UvcPreviewCamera(Context context) {
        super(context, "SF-3");
    }

    /**
     * The first external camera; none before Android 6, which has no external-camera lens type.
     */
    @Override
    protected String chooseCameraId(CameraManager manager, SFCameraConfig config) throws CameraAccessException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        // The first external camera in list order wins; the configured camera id is not used.
        for (String id : manager.getCameraIdList()) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            // LENS_FACING can be absent, so it is checked for null before unboxing.
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_EXTERNAL) {
                return id;
            }
        }
        return null;
    }
}
