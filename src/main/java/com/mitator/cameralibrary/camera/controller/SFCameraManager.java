/*
 * Picks one SFCamera backend from the configured camera type, wires the caller's callbacks into
 * it, and gates opening behind a license check. init must run before opening or computing a
 * matrix, and later init calls are ignored until release resets it. openCamera checks the license
 * on the caller's thread, then opens and starts preview on a new thread, reporting failures
 * through onOpenFailed. The auth string is static, so one setAppAuth call covers every manager.
 */
package com.mitator.cameralibrary.camera.controller;

import android.content.Context;
import android.text.TextUtils;

import com.mitator.auth.SFAuthErrorCode;
import com.mitator.auth.SFAuthManager;
import com.mitator.auth.bean.SFAuthInfo;
import com.mitator.auth.utils.SFUtils;
import com.mitator.cameralibrary.camera.CameraMatrix;
import com.mitator.cameralibrary.camera.SFCameraConfig;
import com.mitator.cameralibrary.camera.SFCameraPreviewSize;
import com.mitator.cameralibrary.config.SFCameraMethods;
import com.mitator.cameralibrary.utils.LogUtils;
import com.mitator.check.jni.ImageProc;

import java.util.List;

/**
 * 描述: SFCamera管理
 *
 */
public class SFCameraManager {
    public static final String ProductNo = "31000";
    private SFCamera camera;
    private SFCameraConfig config;
    private boolean initialized = false;
    private boolean cameraOpened = false;

    private Context context;
    private SFCamera.CameraPreviewCallback previewCallback;
    private SFCamera.CameraStatusCallback statusCallback;
    /**
     * Shared by all instances; checkLicense returns -6002 while it is null or empty.
     */
    private static String appAuth;

    public SFCameraManager(Context context) {
        this.context = context;
    }

    /**
     * Empty input is only logged and keeps any earlier auth; otherwise the raw string is kept for
     * license checks and its SFUtils.md5 value goes to ImageProc.
     */
    public static void setAppAuth(String auth) {
        if (TextUtils.isEmpty(auth)) {
            SFCameraMethods.printLogI("sf camera set app auth is empty");
            return;
        }
        appAuth = auth;
        SFCameraMethods.printLogI("sf camera set app auth");
        ImageProc.setAppAuth(SFUtils.md5(auth));
    }

    /**
     * Keeps the backend and the initialized flag, so openCamera can reopen without another init.
     */
    public synchronized void closeCamera() {
        if (camera != null) {
            camera.closeCamera();
        }
        cameraOpened = false;
    }


    /**
     * Rotates about the preview centre by the configured angle, then scales about that centre; a
     * false flip flag negates the horizontal scale to mirror. Example: 640x480 gives centre (320,
     * 240), and flip false with scaleW 1.5 gives x scale -1.5. Integer division drops the half
     * pixel for odd sizes.
     */
    public CameraMatrix getCameraMatrix(float scaleW, float scaleH) {
        CameraMatrix cameraMatrix = new CameraMatrix();
        int width = camera.getPreviewWidth();
        int height = camera.getPreviewHeight();
        int cameraId = config.configSp.getCameraId();
        float rotateAngle = config.configSp.getRotateAngle(cameraId);
        float centerX = width / 2;
        float centerY = height / 2;
        cameraMatrix.setRotate(rotateAngle, centerX, centerY);
        int flipFlag = config.configSp.getFlipFlag(cameraId) ? 1 : -1;
        cameraMatrix.postScale(flipFlag * scaleW, 1 * scaleH, centerX, centerY);

        return cameraMatrix;
    }

    /**
     * Returns null before init or after release.
     */
    public List<SFCameraPreviewSize> getSupportedPreviewSize() {
        if (camera != null) {
            return camera.getSupportedPreviewSize();
        }

        return null;
    }

    public synchronized void init(SFCameraConfig cameraConfig, SFCamera.CameraStatusCallback statusCallback, SFCamera.CameraPreviewCallback previewCallback) {
        if (initialized) {
            return;
        }
        this.config = cameraConfig;
        this.statusCallback = statusCallback;
        this.previewCallback = previewCallback;
        // Types 1 to 4 select the legacy, Camera2, UVC and CameraX backends; any other value falls
        // back to legacy.
        if (config.configSp.getCameraType() == 1) {
            camera = new LegacyCameraController(context);
        } else if (config.configSp.getCameraType() == 2) {
            camera = new Camera2Controller(context);
        } else if (config.configSp.getCameraType() == 3) {
            camera = new UvcPreviewCamera(context);
        } else if (config.configSp.getCameraType() == 4) {
            camera = new CameraXWrapper(context);
        } else {
            camera = new LegacyCameraController(context);
        }
        camera.setCameraStatusCallback(this.statusCallback);
        camera.setCameraPreviewCallback(this.previewCallback);
        camera.initCamera(config);
        initialized = true;
    }

    public synchronized void notifyCameraParamChanged() {
        if (statusCallback != null) {
            statusCallback.onCameraParamChanged(config);
        }
    }

    public synchronized void openCamera() {
        LogUtils.print("open camera already open, already open:" + cameraOpened);
        if (cameraOpened) {
            return;
        }

        int brResult = checkLicense(context);
        SFCameraMethods.printLogI("camera manager check sf res:" + brResult);
        if (brResult == 0) {
            // Set before the thread starts so a repeat call during opening returns early; only a
            // throw from opening resets it.
            cameraOpened = true;
            // This method returns before the camera is open and itself reports only failures.
            new Thread() {
                @Override
                public void run() {
                    try {
                        camera.openCamera();
                        camera.startPreview();
                    } catch (Exception e) {
                        cameraOpened = false;
                        SFCameraMethods.printLogE("camera manager onError exception:", e);
                        if (statusCallback != null) {
                            statusCallback.onOpenFailed(e.getMessage());
                        }
                    }
                }
            }.start();
        } else {
            if (statusCallback != null) {
                // Embeds the camera type and license code, e.g. type 2 with an expired license
                // gives "SFM-2 permission denied(-1002)".
                statusCallback.onOpenFailed("SFM-" + config.configSp.getCameraType() + " permission denied(" + brResult + ")");
            }
        }
    }

    public synchronized void release() {
        if (camera != null) {
            // Dropping the backend and clearing initialized lets a later init build a new backend,
            // possibly of another type.
            camera.release();
            camera = null;
        }
        previewCallback = null;
        statusCallback = null;
        initialized = false;
        cameraOpened = false;
    }

    public void sendCameraCheckMessage() {
        if (camera != null) {
            camera.scheduleCameraCheck();
        }
    }

    /**
     * Kept for the next init and passed at once to an existing backend.
     */
    public void setCameraPreviewCallback(SFCamera.CameraPreviewCallback callback) {
        this.previewCallback = callback;
        if (camera != null) {
            camera.setCameraPreviewCallback(callback);
        }
    }

    public void setCameraStatusCallback(SFCamera.CameraStatusCallback callback) {
        this.statusCallback = callback;
        if (camera != null) {
            camera.setCameraStatusCallback(callback);
        }
    }

    /**
     * Maps the auth result to 0 for success, -1002 expired, -1001 invalid, -1007 for both not
     * activated and deactivated, and -1006 otherwise. A missing auth library becomes a
     * RuntimeException; any other exception is logged and yields -6009.
     */
    static int checkLicense(Context context) {
        if (TextUtils.isEmpty(appAuth)) {
            SFCameraMethods.printLogI("sf camera check camera, app auth is empty");
            return -6002;
        }
        try {
            SFAuthManager tibAuthManager = SFAuthManager.getInstance(context);
            SFAuthInfo authInfo = new SFAuthInfo();
            authInfo.appAuth = appAuth;
            authInfo.productNo = ProductNo;
            tibAuthManager.setAuthInfo(authInfo);
            SFAuthErrorCode brResult = tibAuthManager.checkLicense();
            if (brResult == SFAuthErrorCode.SUCCESS) {
                return 0;
            } else if (brResult == SFAuthErrorCode.LICENSE_EXPIRED) {
                return -1002;
            } else if (brResult == SFAuthErrorCode.LICENSE_INVALID) {
                return -1001;
            } else if (brResult == SFAuthErrorCode.LICENSE_NOT_ACTIVATED) {
                return -1007;
            } else if (brResult == SFAuthErrorCode.LICENSE_DEACTIVED) {
                return -1007;
            } else {
                return -1006;
            }
        } catch (NoClassDefFoundError e) {
            LogUtils.print("sf camera mgr inner exception1:" + e.getMessage());
            throw new RuntimeException("缺少依赖库:" + e.getMessage());
        } catch (Exception e) {
            LogUtils.print("sf camera mgr inner exception2:" + e.getMessage());
        }

        return -6009;
    }

}
