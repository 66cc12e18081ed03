/*
 * Drives the legacy Camera API into an offscreen SurfaceTexture and converts each NV21 preview
 * frame to a Bitmap with the RenderScript YUV-to-RGB intrinsic. openCamera checks the license,
 * opens the camera (falling back to the default camera), negotiates the preview size and sets the
 * NV21 format. startPreview registers one callback buffer, creates the script and bitmap, and
 * starts the preview. onPreviewFrame requeues that buffer and fills the reused previewBitmap on
 * each frame. The RenderScript objects and allocations are created lazily and destroyed by
 * stopPreview or closeCamera, and closeCamera also releases the camera.
 */
package com.mitator.cameralibrary.camera.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.SystemClock;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

import com.mitator.cameralibrary.camera.SFCameraConfig;
import com.mitator.cameralibrary.camera.SFCameraPreviewSize;
import com.mitator.cameralibrary.config.SFCameraMethods;

import java.util.List;

@SuppressWarnings("deprecation")
class LegacyCameraController extends SFCamera implements Camera.PreviewCallback {


    /**
     * 应用 context，用来创建 render script 等对象
     */
    private Context appContext;

    /**
     * 相机对象
     */
    private Camera camera;

    /**
     * 离屏预览使用的 SurfaceTexture
     */
    private SurfaceTexture surfaceTexture;

    /**
     * 保存预览 frame 的 buffer
     */
    private byte[] previewBuffer;

    /**
     * 当前 wrap 使用的相机配置信息
     */
    private SFCameraConfig cameraConfig;

    /**
     * 相机 id
     */
    private int cameraId;


    /**
     * render script 引擎
     */
    private RenderScript rs;
    /**
     * yuv to rgb
     */
    private ScriptIntrinsicYuvToRGB yuvToRgbScript;
    private Type.Builder rgbType, yuvType;
    private Allocation in, out;
    private SFCameraPreviewSize previewSize;
    private Bitmap previewBitmap;

    public LegacyCameraController(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        // Texture name 0 gives the camera a preview target that is never shown on screen.
        this.surfaceTexture = new SurfaceTexture(0);
    }

    @Override
    public void initCamera(SFCameraConfig config) {
        this.cameraConfig = config;
        // This default size is kept only until openCamera replaces it with the configured or
        // fallback size.
        this.previewSize = SFCameraPreviewSize.PreviewSize640;
    }

    @Override
    public void openCamera() {
        cameraId = cameraConfig.configSp.getCameraId();

        SFCameraMethods.printLogI("camera wrap 1 open id:" + cameraId);

        if (statusCallback != null) {
            statusCallback.onOpenStart(cameraConfig);
        }

        int checkRes = SFCameraManager.checkLicense(appContext);

        SFCameraMethods.printLogI("camera 1 check sf res:" + checkRes);

        if (checkRes != 0) {
            if (statusCallback != null) {
                statusCallback.onOpenFailed("SF-1 permission denied(" + checkRes + ")");
            }
            return;
        }

        //可以打开了
        if (camera == null) {
            try {
                camera = Camera.open(cameraId);
            } catch (Exception e) {
                SFCameraMethods.printLogE("camera wrap openCamera:" + cameraId + ", exception:", e);
                // Waits 500 ms and then retries with Camera.open(), which takes no id. If that
                // returns null too, the original exception is rethrown.
                SystemClock.sleep(500);
                //指定的camera id 打开失败，则打开默认的
                camera = Camera.open();
                if (camera == null) {
                    throw e;
                }
            }
        }

        if (camera != null) {
            List<SFCameraPreviewSize> size = null;
            try {
                Camera.Parameters param = camera.getParameters();

                // The configured size is tried first; if setParameters rejects it, the catch block
                // picks a size from the supported list.
                previewSize = cameraConfig.configSp.getPreviewSize();

                if (camera != null) {
                    size = SFCameraMethods.getSupportCameraPreviewSize(camera);
                }

                SFCameraMethods.printLogI("set camera param mPreviewSize:" + previewSize
                        + ", support size:" + size
                        + ", support formats:" + param.getSupportedPreviewFormats());
                param.setPreviewSize(previewSize.width, previewSize.height);
                camera.setParameters(param);
            } catch (Exception e) {
                SFCameraMethods.printLogE("camera 1 setCameraParameters exception:", e);

                try {
                    previewSize = SFCameraMethods.getSuitablePreviewSize(size);

                    SFCameraMethods.printLogI("camera 1 getSuitablePreviewSize size:" + previewSize);
                    Camera.Parameters param = camera.getParameters();
                    param.setPreviewSize(previewSize.width, previewSize.height);
                    camera.setParameters(param);
                } catch (Exception e2) {
                    SFCameraMethods.printLogE("camera 1-2 setCameraParameters exception:", e2);
                    if (statusCallback != null) {
                        // After reporting the failure, the method goes on with whatever
                        // previewSize was last assigned.
                        statusCallback.onOpenFailed("Set camera preview size failed, current:" + previewSize + ", supported:" + size);
                    }
                }
            }

            // NV21 takes 12 bits per pixel: a full Y plane plus an interleaved VU plane at half
            // that size. For example, 640x480 gives 307,200 + 153,600 = 460,800 bytes.
            previewBuffer = new byte[previewSize.width * previewSize.height * 3 / 2];

            try {
                Camera.Parameters param = camera.getParameters();
                param.setPreviewFormat(ImageFormat.NV21);
                camera.setParameters(param);
                camera.setPreviewTexture(surfaceTexture);
            } catch (Exception e) {
                SFCameraMethods.printLogE("camera 2 setCameraParameters exception:", e);
            }

        }
    }

    @Override
    public void startPreview() {
        if (camera == null) {
            // Opens the camera on demand, so startPreview can be called without a prior
            // openCamera.
            openCamera();
        }

        //直接设置 callback
        camera.addCallbackBuffer(previewBuffer);
        camera.setPreviewCallbackWithBuffer(this);


        int width = previewSize.width;
        int height = previewSize.height;
        rs = RenderScript.create(appContext);
        yuvToRgbScript
                = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));

        // ARGB_8888 matches the RGBA_8888 output allocation, which copyTo requires.
        previewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        SFCameraMethods.printLogI("before preview width:" + (width) + ", height:" + (height));
        if (previewCallback != null) {
            previewCallback.onPreviewStart(width, height);
        }
        camera.startPreview();

        SFCameraMethods.printLogI("start preview size:" + previewSize.getString()
                + ", buffer size:" + (previewBuffer == null ? null : previewBuffer.length));

        if (statusCallback != null) {
            // For this controller, success is reported when preview starts, not when openCamera
            // returns.
            statusCallback.onOpenSuccess();
        }

        scheduleCameraCheck();
    }


    @Override
    public void stopPreview() {
        clearMessages();

        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        }

        if (previewBitmap != null) {
            previewBitmap.recycle();
            previewBitmap = null;
        }

        if (yuvToRgbScript != null) {
            yuvToRgbScript.destroy();
            yuvToRgbScript = null;
        }

        if (rs != null) {
            rs.destroy();
            rs = null;
        }
        if (in != null) {
            in.destroy();
            in = null;
        }
        if (out != null) {
            out.destroy();
            out = null;
        }
        // Nulling the builders makes onPreviewFrame rebuild the allocations for the new
        // RenderScript context on the next start.
        rgbType = null;
        yuvType = null;
    }

    @Override
    public void closeCamera() {

        clearMessages();

        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        }

        if (previewBitmap != null) {
            previewBitmap.recycle();
            previewBitmap = null;
        }

        if (yuvToRgbScript != null) {
            yuvToRgbScript.destroy();
            yuvToRgbScript = null;
        }
        if (rs != null) {
            rs.destroy();
            rs = null;
        }
        if (in != null) {
            in.destroy();
            in = null;
        }
        if (out != null) {
            out.destroy();
            out = null;
        }
        rgbType = null;
        yuvType = null;

        if (camera != null) {
            // Released after the preview is stopped; camera is nulled at the end so the next
            // openCamera or startPreview opens it again.
            camera.release();
        }

        if (statusCallback != null) {
            statusCallback.onClosed();
        }

        clearMessages();
        camera = null;
        previewBuffer = null;
    }

    @Override
    public int getPreviewHeight() {
        return previewSize.height;
    }

    @Override
    public int getPreviewWidth() {
        return previewSize.width;
    }

    @Override
    public List<SFCameraPreviewSize> getSupportedPreviewSize() {
        // Supported sizes come from the open camera, so this is null before openCamera and after
        // closeCamera.
        if (camera == null) {
            return null;
        }
        return SFCameraMethods.getSupportCameraPreviewSize(camera);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        clearMessages();
        // Returns the buffer at once so the camera can deliver the next frame.
        this.camera.addCallbackBuffer(data);
        try {
            if (yuvType == null) {
                // The input is a 1-D byte allocation sized to the whole NV21 array of the first
                // frame, and the output matches previewSize. Both are built once per preview
                // start.
                yuvType = new Type.Builder(rs, Element.U8(rs)).setX(data.length);
                in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);
            }

            if (rgbType == null) {
                rgbType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(previewSize.width).setY(previewSize.height);
                out = Allocation.createTyped(rs, rgbType.create(), Allocation.USAGE_SCRIPT);
            }

            synchronized (this) {
                in.copyFrom(data);
                yuvToRgbScript.setInput(in);
                yuvToRgbScript.forEach(out);
                // The same previewBitmap is overwritten on every frame, so callers receive one
                // shared Bitmap whose pixels change on the next frame.
                out.copyTo(previewBitmap);

                if (previewCallback != null) {
                    previewCallback.onPreviewFrame(previewBitmap);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();

        } finally {
            // Runs in finally, so the check is rescheduled even when conversion throws.
            scheduleCameraCheck();
        }

    }

}
