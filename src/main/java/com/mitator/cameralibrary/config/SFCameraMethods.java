package com.mitator.cameralibrary.config;

import android.annotation.TargetApi;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.mitator.cameralibrary.camera.SFCameraPreviewSize;
import com.mitator.cameralibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera helpers shared by the controllers: logging, supported sizes and size choice.
 */
public class SFCameraMethods {

    private SFCameraMethods() {
    }

    /**
     * Goes through LogUtils.print, so nothing is written when LogUtils.OpenLog is false.
     */
    public static void printLogI(String msg) {
        LogUtils.print(msg);
    }

    /**
     * The stack trace is appended right after msg, with no separator, so msg should end with its
     * own delimiter, as the callers' ":" does.
     */
    public static void printLogE(String msg, Throwable e) {
        LogUtils.print(msg + Log.getStackTraceString(e));
    }

    /**
     * Preview sizes of a legacy camera; null when its parameters cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static List<SFCameraPreviewSize> getSupportCameraPreviewSize(Camera camera) {
        try {
            List<SFCameraPreviewSize> sizes = new ArrayList<>();
            // A null or released camera throws here; the catch turns that into a null return.
            for (Camera.Size size : camera.getParameters().getSupportedPreviewSizes()) {
                sizes.add(new SFCameraPreviewSize(size.width, size.height));
            }
            return sizes;
        } catch (Exception e) {
            printLogE("sf camera get support size 1 exception:", e);
            return null;
        }
    }

    /**
     * JPEG output sizes of a camera2 camera, the format its frames are read in; null for an unknown id.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static List<SFCameraPreviewSize> getSupportCameraPreviewSize(CameraManager cameraManager, String cameraId) {
        if (cameraId == null) {
            return null;
        }
        try {
            // A missing stream configuration map leaves map null; the call on it below throws and
            // also ends in null.
            StreamConfigurationMap map = cameraManager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            List<SFCameraPreviewSize> sizes = new ArrayList<>();
            for (Size size : map.getOutputSizes(ImageFormat.JPEG)) {
                sizes.add(new SFCameraPreviewSize(size.getWidth(), size.getHeight()));
            }
            return sizes;
        } catch (Exception e) {
            printLogE("sf camera get support size 2 exception:", e);
            return null;
        }
    }

    /**
     * 640x480 when supported or when nothing is known; otherwise the supported size closest to it in area.
     */
    public static SFCameraPreviewSize getSuitablePreviewSize(List<SFCameraPreviewSize> sizes) {
        SFCameraPreviewSize target = SFCameraPreviewSize.PreviewSize640;
        if (sizes == null || sizes.isEmpty()) {
            return target;
        }
        SFCameraPreviewSize best = null;
        long bestDiff = Long.MAX_VALUE;
        for (SFCameraPreviewSize size : sizes) {
            // An exact match is returned at once, even when a later size would also match.
            if (size.width == target.width && size.height == target.height) {
                return size;
            }
            // The areas are cast to long so that width times height cannot overflow int. With
            // target 640x480 (area 307200), 800x600 differs by 172800 and 320x240 by 230400, so
            // 800x600 wins.
            long diff = Math.abs((long) size.width * size.height - (long) target.width * target.height);
            // Strict less-than, so on a tie the earlier size in the list is kept.
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        // Never null here: the list is non-empty and the first diff is always below
        // Long.MAX_VALUE.
        return best;
    }

    /**
     * The rectangle as the algorithm writes it: "x,y,width,height".
     */
    public static String convertToAlgoRect(Rect rect) {
        if (rect == null) {
            return null;
        }
        // width() and height() are right-left and bottom-top, so the last two numbers are the
        // size, not the far corner.
        return rect.left + "," + rect.top + "," + rect.width() + "," + rect.height();
    }
}
