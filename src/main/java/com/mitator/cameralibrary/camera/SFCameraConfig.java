package com.mitator.cameralibrary.camera;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Camera settings, read from the "sf_camera_config" SharedPreferences on every call, so a change
 * made elsewhere applies on the next open.
 */
public class SFCameraConfig {
    public final ConfigSp configSp;

    public SFCameraConfig(Context context) {
        this.configSp = new ConfigSp(context);
    }

    public static class ConfigSp {
        private static final String SP_NAME = "sf_camera_config";
        private final SharedPreferences sp;

        ConfigSp(Context context) {
            // The application context keeps the preferences from holding on to an activity.
            this.sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }

        /**
         * 1 legacy camera, 2 camera2, 3 UVC camera, 4 CameraX; the legacy camera by default.
         */
        public int getCameraType() {
            return sp.getInt("camera_type", 1);
        }

        public int getCameraId() {
            return sp.getInt("camera_id", 0);
        }

        /**
         * Each camera has its own key, e.g. "rotate_angle_1" for camera 1; an unset key gives 0.
         */
        public float getRotateAngle(int cameraId) {
            return sp.getFloat("rotate_angle_" + cameraId, 0f);
        }

        /**
         * True (the default) keeps the frame as the camera gives it; false mirrors it horizontally.
         */
        public boolean getFlipFlag(int cameraId) {
            return sp.getBoolean("flip_flag_" + cameraId, true);
        }

        /**
         * Width and height are separate keys, and each falls back on its own. A stored width
         * without a height is paired with 480.
         */
        public SFCameraPreviewSize getPreviewSize() {
            int width = sp.getInt("preview_width", SFCameraPreviewSize.PreviewSize640.width);
            int height = sp.getInt("preview_height", SFCameraPreviewSize.PreviewSize640.height);
            return new SFCameraPreviewSize(width, height);
        }
    }
}
