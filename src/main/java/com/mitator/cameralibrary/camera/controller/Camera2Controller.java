/*
 * Opens a camera through the camera2 API after a license check and streams JPEG frames into an
 * ImageReader, decoding each one into a Bitmap for previewCallback. Control runs openCamera, then
 * deviceStateCallback.onOpened, then onCameraOpened and createCaptureSession, and finally
 * sessionStateCallback.onConfigured, which starts the repeating request; imageListener then
 * handles every frame. All camera callbacks run on one background HandlerThread that openCamera
 * creates and closeCamera quits and joins. initCamera must run before openCamera, because
 * openCamera reads cameraConfig. startPreview does nothing, since preview starts once the device
 * opens; stopPreview tears down the session and reader, and closeCamera also closes the device and
 * the thread.
 */
package com.mitator.cameralibrary.camera.controller;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.mitator.cameralibrary.camera.SFCameraConfig;
import com.mitator.cameralibrary.camera.SFCameraPreviewSize;
import com.mitator.cameralibrary.config.SFCameraMethods;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class Camera2Controller extends SFCamera {

    /**
     * 应用 context，用来获取相机管理器服务
     */
    private Context appContext;

    /**
     * 相机管理器
     */
    private CameraManager cameraManager;

    /**
     * 记录配置信息
     */
    private SFCameraConfig cameraConfig;

    /**
     * 预览尺寸
     */
    private SFCameraPreviewSize previewSize;

    /**
     * 相机对象
     */
    private CameraDevice cameraDevice;

    /**
     * 请求构造器
     */
    private CaptureRequest.Builder requestBuilder;

    /**
     * 预览 会话
     */
    private CameraCaptureSession captureSession;

    /**
     * 当前使用的相机 id
     */
    private String cameraId;

    /**
     * 当前使用的后台线程
     */
    private HandlerThread backgroundThread;

    /**
     * 图片收集器，用来获取每一帧
     */
    private ImageReader imageReader;

    /**
     * 后台线程创建的 handler
     */
    private Handler backgroundHandler;


    public Camera2Controller(Context appContext) {
        // Only the application context is kept, so the controller does not hold a reference to the
        // caller's activity.
        this.appContext = appContext.getApplicationContext();
        this.cameraManager = (CameraManager) this.appContext.getSystemService(Context.CAMERA_SERVICE);
    }

    @Override
    public void initCamera(SFCameraConfig config) {
        // Only stores the configuration and size; no camera work happens until openCamera.
        this.cameraConfig = config;
        this.previewSize = config.configSp.getPreviewSize();
    }

    @Override
    public void openCamera() {
        if (statusCallback != null) {
            statusCallback.onOpenStart(cameraConfig);
        }

        // A non-zero result stops here with onOpenFailed, before any thread is started or device
        // opened.
        int checkRes = SFCameraManager.checkLicense(appContext);

        SFCameraMethods.printLogI("camera 2 check sf res:" + checkRes);

        if (checkRes != 0) {
            if (statusCallback != null) {
                statusCallback.onOpenFailed("SF-2 permission denied(" + checkRes + ")");
            }
            return;
        }


        try {
            // configSp's camera id when the system lists it, otherwise the first id.
            String[] ids = cameraManager.getCameraIdList();
            String wanted = String.valueOf(cameraConfig.configSp.getCameraId());
            // Defaults to the first listed id. For example, ids {"0","1"} with configured id 1
            // select "1", while configured id 5 leaves "0".
            cameraId = ids[0];
            for (String id : ids) {
                if (id.equals(wanted)) {
                    cameraId = id;
                }
            }


            SFCameraMethods.printLogI("camera wrap 2 open id:" + cameraId);

            backgroundThread = new HandlerThread("SF_CAMERA2");
            backgroundThread.start();
            // The handler is bound to the new thread's looper, so device, session and image
            // callbacks all run there instead of on the caller's thread.
            backgroundHandler = new Handler((backgroundThread.getLooper()));


            //通过 cameraManager 中的 openCamera 回调创建 cameraDevices
            cameraManager.openCamera(cameraId, deviceStateCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            // A CameraAccessException reaches the caller as an unchecked exception rather than
            // through onOpenFailed.
            throw new RuntimeException(e);
        }


    }

    @Override
    public void startPreview() {
        //预览在相机打开回调中启动
    }


    @Override
    public void stopPreview() {
        // Unlike closeCamera, this leaves cameraDevice and the background thread alive, so the
        // device stays open.
        clearMessages();

        if (captureSession != null) {
            try {
                captureSession.stopRepeating();
                captureSession.abortCaptures();
                captureSession.close();
            } catch (Throwable e) {
                SFCameraMethods.printLogE("camera 2 stop preview cs close exception:", e);
            }
        }

        if (requestBuilder != null) {
            requestBuilder.removeTarget(imageReader.getSurface());
            requestBuilder = null;
        }

        if (imageReader != null) {
            try {
                imageReader.close();
                imageReader = null;
            } catch (Throwable e) {
                SFCameraMethods.printLogE("camera 2 stop preview ir close exception:", e);
            }

        }
    }

    @Override
    public void closeCamera() {
        clearMessages();

        if (captureSession != null) {
            try {
                captureSession.stopRepeating();
                captureSession.abortCaptures();
                captureSession.close();
            } catch (Throwable e) {
                SFCameraMethods.printLogE("camera 2 stop preview cs close exception:", e);
            }

        }

        if (requestBuilder != null) {
            requestBuilder.removeTarget(imageReader.getSurface());
            requestBuilder = null;
        }

        if (imageReader != null) {
            try {
                imageReader.close();
                imageReader = null;
            } catch (Throwable e) {
                SFCameraMethods.printLogE("camera 2 stop preview ir close exception:", e);
            }

        }

        if (cameraDevice != null) {
            try {
                //关闭当前的相机对象
                cameraDevice.close();
                cameraDevice = null;
            } catch (Throwable e) {
                SFCameraMethods.printLogE("camera 2 close camera cd exception:", e);
            }

        }

        if (backgroundThread != null) {
            try {
                //关闭线程
                backgroundThread.quitSafely();

                // quitSafely lets already queued messages run, and join waits for the thread to
                // end, so no callback runs after the handler fields are nulled.
                backgroundThread.join();
                backgroundThread = null;
                backgroundHandler = null;
            } catch (Throwable e) {
                SFCameraMethods.printLogE("camera 2 close camera cth exception:", e);
            }

        }

        // Called again after the join because imageListener calls scheduleCameraCheck in its
        // finally block on the background thread, and a frame finishing during teardown could
        // schedule it again.
        clearMessages();

        if (statusCallback != null) {
            statusCallback.onClosed();
        }

    }


    @Override
    public int getPreviewHeight() {
        // Returns the size taken from configSp in initCamera, so it throws if initCamera was never
        // called.
        return previewSize.height;
    }

    @Override
    public int getPreviewWidth() {
        return previewSize.width;
    }

    @Override
    public List<SFCameraPreviewSize> getSupportedPreviewSize() {
        if (cameraManager == null) {
            return null;
        }

        // cameraId is only set by openCamera, so before that the lookup receives a null id.
        return SFCameraMethods.getSupportCameraPreviewSize(cameraManager, cameraId);
    }

    /**
     * 当相机打开，创建 session 执行预览操作
     */
    private void createCaptureSession() throws CameraAccessException {
        //设置 callback 回调
        if (previewCallback != null) {
            // The frame size is reported before the reader exists, using the same previewSize the
            // reader is built with.
            previewCallback.onPreviewStart(previewSize.width, previewSize.height);
        }


        //创建捕获请求
        this.requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);


        //设置预览部分捕获后的输出结果
        imageReader = ImageReader
                .newInstance(previewSize.width, previewSize.height, ImageFormat.JPEG, 2);

        // Frames are delivered on backgroundHandler, the same thread as the session callbacks.
        imageReader.setOnImageAvailableListener(imageListener, backgroundHandler);

        requestBuilder.addTarget(imageReader.getSurface());

        //两个参数，一个捕获请求输出位置列表，一个是创建完成后的监听回调
        cameraDevice.createCaptureSession(Arrays.asList(imageReader.getSurface()),
                sessionStateCallback, backgroundHandler);

    }

    /**
     * 相机创建完成回调保存对象，执行预览工作
     */
    private CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {

            try {
                //将新建的相机保存为全局变量
                cameraDevice = camera;

                // Session creation and the success report are delegated so that an exception from
                // either is turned into onOpenFailed here.
                onCameraOpened(Camera2Controller.this);
            } catch (Exception e) {
                SFCameraMethods.printLogE("camera 2 onOpened exception:", e);
                if (statusCallback != null) {
                    statusCallback.onOpenFailed(e.getMessage());
                }
            }

        }

        @Override
        public void onDisconnected(CameraDevice camera) {

        }

        @Override
        public void onError(CameraDevice camera, int error) {

        }
    };

    /**
     * 当相机打开时调用
     *
     * @param camera2 相机控制器
     */
    private static void onCameraOpened(Camera2Controller camera2) {
        try {
            //camera2 preview
            camera2.createCaptureSession();
        } catch (Exception e) {
            SFCameraMethods.printLogE("camera 2 do start preview exception:", e);
            if(camera2.statusCallback!=null){
                camera2.statusCallback.onOpenFailed(e.getMessage());
            }
            return;
        }

        // onOpenSuccess is sent only when the capture session was created without an exception.
        if (camera2.statusCallback != null) {
            // onOpenSuccess means the session was requested, not that onConfigured has already
            // run.
            camera2.statusCallback.onOpenSuccess();
        }

        // Scheduled once after opening; after that imageListener schedules it again after every
        // frame.
        camera2.scheduleCameraCheck();
    }

    /**
     * 保存捕获会话的准备情况
     */
    private CameraCaptureSession.StateCallback sessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            //会话准备完成，可以处理请求了
            captureSession = session;
            try {

                //使用捕获会话
                session.setRepeatingRequest(requestBuilder.build()
                        , null, null);

            } catch (CameraAccessException e) {
                SFCameraMethods.printLogE("camera 2 onConfigured exception:", e);
            }

        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {

        }
    };

    private ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {

        // Reused across frames and reallocated only when the JPEG length changes. For example,
        // frames of 48,213 and then 47,900 bytes each get a new array, because JPEG sizes vary
        // from frame to frame.
        byte[] imageBytes = null;

        @Override
        public void onImageAvailable(ImageReader reader) {
            Image img = null;
            try {
                clearMessages();
                // Locks the controller instance, so decoding and the frame callback never overlap
                // with other code holding the same lock.
                synchronized (Camera2Controller.this) {
                    //获取捕获到的照片数据
                    img = reader.acquireNextImage();
                    ByteBuffer buffer = img.getPlanes()[0].getBuffer();
                    int len = buffer.remaining();

                    if (imageBytes == null || imageBytes.length != len) {
                        imageBytes = new byte[len];
                    }

                    //由缓冲区存入字节数组
                    buffer.get(imageBytes);
                    // Passing len decodes exactly the bytes copied from the plane, which here
                    // equals the array length.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, len);

                    if (previewCallback != null) {
                        previewCallback.onPreviewFrame(bitmap);
                    }
                }

            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (img != null) {
                    try {
                        img.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs in finally, so the check is rescheduled even when acquiring or decoding the
                // frame throws.
                scheduleCameraCheck();
            }

        }
    };
}
