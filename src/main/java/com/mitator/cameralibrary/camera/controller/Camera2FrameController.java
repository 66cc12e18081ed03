/*
 * Runs a camera2 preview for whichever camera id a subclass's chooseCameraId picks, sending
 * decoded frames to previewCallback and lifecycle events to statusCallback. initCamera must come
 * before openCamera, since it stores the config and the wanted preview size. openCamera checks the
 * licence, chooses the id, replaces an unlisted size with a suitable one, starts a background
 * HandlerThread and opens the device; the device, session and image callbacks all run on that
 * thread's Handler. Once the device opens, an ImageReader of JPEG images backs a repeating preview
 * request and each image is decoded into a Bitmap. closeCamera releases session, reader, device
 * and thread in that order.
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
import java.util.Collections;
import java.util.List;

/**
 * Camera2 preview for a camera that a subclass chooses: checks the licence, opens the camera on a
 * background thread, fits the configured size to the supported ones and decodes each JPEG frame
 * into a Bitmap for previewCallback.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
abstract class Camera2FrameController extends SFCamera {

    private final Context appContext;
    private final CameraManager cameraManager;
    /**
     * Prefix of the licence failure message and name of the background thread, e.g. "SF-3".
     */
    private final String tag;
    private SFCameraConfig cameraConfig;
    private SFCameraPreviewSize previewSize;
    private String cameraId;
    /**
     * Created anew in openCamera and quit and joined in closeCamera.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    /**
     * Set in onOpened and cleared on close, disconnect or error; onConfigured checks it to drop a
     * session that outlived its device.
     */
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    /**
     * Recreated on each open with the current previewSize and closed in closeSession.
     */
    private ImageReader imageReader;

    /**
     * The tag names the background thread and prefixes the log and failure messages.
     */
    Camera2FrameController(Context context, String tag) {
        this.appContext = context.getApplicationContext();
        this.cameraManager = (CameraManager) appContext.getSystemService(Context.CAMERA_SERVICE);
        this.tag = tag;
    }

    /**
     * Returns the id of the camera to open, or null when there is none.
     */
    protected abstract String chooseCameraId(CameraManager manager, SFCameraConfig config) throws CameraAccessException;

    @Override
    protected void initCamera(SFCameraConfig config) {
        this.cameraConfig = config;
        // Read once here; openCamera may replace it with a supported size, and
        // getPreviewWidth/Height report whichever is current.
        this.previewSize = config.configSp.getPreviewSize();
    }

    @Override
    public void openCamera() {
        // onOpenStart fires before the licence check, so a listener sees it even when the open
        // then fails.
        if (statusCallback != null) {
            statusCallback.onOpenStart(cameraConfig);
        }

        int checkRes = SFCameraManager.checkLicense(appContext);
        SFCameraMethods.printLogI("camera " + tag + " check sf res:" + checkRes);
        // Any non-zero result ends the open with onOpenFailed before any camera is touched, with
        // the code in the message, e.g. "SF-3 permission denied(5)".
        if (checkRes != 0) {
            if (statusCallback != null) {
                statusCallback.onOpenFailed(tag + " permission denied(" + checkRes + ")");
            }
            return;
        }

        try {
            cameraId = chooseCameraId(cameraManager, cameraConfig);
            // Only CameraAccessException is caught below, so this IllegalStateException leaves
            // openCamera to the caller and no onOpenFailed is sent for it.
            if (cameraId == null) {
                throw new IllegalStateException(tag + " no camera found");
            }
            List<SFCameraPreviewSize> sizes = SFCameraMethods.getSupportCameraPreviewSize(cameraManager, cameraId);
            // A null list keeps the configured size; otherwise the size stays only if an entry has
            // exactly its width and height, e.g. 640x480 stays only if 640x480 is listed, and
            // anything else is replaced by getSuitablePreviewSize's choice.
            if (sizes != null && !isSupported(sizes, previewSize)) {
                previewSize = SFCameraMethods.getSuitablePreviewSize(sizes);
            }
            SFCameraMethods.printLogI("camera " + tag + " open id:" + cameraId + ", size:" + previewSize);

            backgroundThread = new HandlerThread(tag);
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
            // The device callbacks, and through them the session and image callbacks, are all
            // given backgroundHandler, so they run one at a time on this thread.
            cameraManager.openCamera(cameraId, deviceStateCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            // Access failures reach the caller as an unchecked exception and are not reported
            // through statusCallback.
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares width and height field by field, since SFCameraPreviewSize does not override
     * equals.
     */
    private static boolean isSupported(List<SFCameraPreviewSize> sizes, SFCameraPreviewSize size) {
        for (SFCameraPreviewSize s : sizes) {
            if (s.width == size.width && s.height == size.height) {
                return true;
            }
        }
        return false;
    }

    /**
     * Preview starts once the device has opened; see deviceStateCallback.
     */
    @Override
    public void startPreview() {
    }

    @Override
    public void stopPreview() {
        clearMessages();
        // Stops the repeating request and frees the reader but leaves the device open and the
        // thread running.
        closeSession();
    }

    @Override
    public void closeCamera() {
        clearMessages();
        // Session and reader go first, then the device, then the thread; each step logs its own
        // failure so the later steps still run.
        closeSession();
        if (cameraDevice != null) {
            try {
                cameraDevice.close();
            } catch (Throwable e) {
                SFCameraMethods.printLogE("camera " + tag + " close device exception:", e);
            }
            cameraDevice = null;
        }
        if (backgroundThread != null) {
            try {
                backgroundThread.quitSafely();
                // quitSafely lets messages already due be handled, and join blocks the caller
                // until the background thread has ended.
                backgroundThread.join();
            } catch (Throwable e) {
                SFCameraMethods.printLogE("camera " + tag + " close thread exception:", e);
            }
            backgroundThread = null;
            backgroundHandler = null;
        }
        clearMessages();
        // onClosed is sent even when nothing was open.
        if (statusCallback != null) {
            statusCallback.onClosed();
        }
    }

    private void closeSession() {
        if (captureSession != null) {
            try {
                // stopRepeating comes before close, so no new request targets the reader.
                captureSession.stopRepeating();
                captureSession.close();
            } catch (Throwable e) {
                SFCameraMethods.printLogE("camera " + tag + " close session exception:", e);
            }
            captureSession = null;
        }
        // The reader is closed even when the session step threw, because that exception is caught
        // above.
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    @Override
    public int getPreviewWidth() {
        // Valid only after initCamera; before it previewSize is null.
        return previewSize.width;
    }

    @Override
    public int getPreviewHeight() {
        return previewSize.height;
    }

    @Override
    public List<SFCameraPreviewSize> getSupportedPreviewSize() {
        // Queries with cameraId, which stays null until openCamera has chosen one.
        return SFCameraMethods.getSupportCameraPreviewSize(cameraManager, cameraId);
    }

    private void reportError(String msg) {
        if (statusCallback != null) {
            // The message is wrapped in a RuntimeException because onCameraError takes a
            // Throwable.
            statusCallback.onCameraError(new RuntimeException(msg));
        }
    }

    private final CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            // Stored first, so closeCamera can close the device even if the setup below throws.
            cameraDevice = camera;
            try {
                if (previewCallback != null) {
                    // Listeners learn the frame size before any frame arrives.
                    previewCallback.onPreviewStart(previewSize.width, previewSize.height);
                }
                // JPEG images at the preview size, at most 2 held at once; imageListener closes
                // each image so the reader can keep acquiring.
                imageReader = ImageReader.newInstance(previewSize.width, previewSize.height, ImageFormat.JPEG, 2);
                imageReader.setOnImageAvailableListener(imageListener, backgroundHandler);
                // The session has a single output, the reader's surface.
                camera.createCaptureSession(Collections.singletonList(imageReader.getSurface()),
                        sessionStateCallback, backgroundHandler);
            } catch (Exception e) {
                SFCameraMethods.printLogE("camera " + tag + " onOpened exception:", e);
                // The device stays open after this failure and is released only by closeCamera.
                if (statusCallback != null) {
                    statusCallback.onOpenFailed(e.getMessage());
                }
            }
        }

        /**
         * A UVC camera that is unplugged ends up here.
         */
        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            cameraDevice = null;
            // Reported as a camera error rather than a failed open, so a restart-on-error listener
            // can react.
            reportError(tag + " camera disconnected");
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
            reportError(tag + " camera error(" + error + ")");
        }
    };

    private final CameraCaptureSession.StateCallback sessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            // The camera may have closed while the session was being configured; the late session
            // is then closed and nothing is reported.
            if (cameraDevice == null || imageReader == null) {
                session.close();
                return;
            }
            // Stored before the request, so closeSession can release it even if the request fails.
            captureSession = session;
            try {
                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                builder.addTarget(imageReader.getSurface());
                // No per-capture callback is given; frames arrive only through imageListener.
                session.setRepeatingRequest(builder.build(), null, backgroundHandler);
            } catch (Exception e) {
                SFCameraMethods.printLogE("camera " + tag + " onConfigured exception:", e);
                if (statusCallback != null) {
                    statusCallback.onOpenFailed(e.getMessage());
                }
                return;
            }
            // onOpenSuccess is sent only after the repeating request has been accepted.
            if (statusCallback != null) {
                statusCallback.onOpenSuccess();
            }
            scheduleCameraCheck();
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            // The device stays open and no retry is made.
            if (statusCallback != null) {
                statusCallback.onOpenFailed(tag + " capture session configure failed");
            }
        }
    };

    private final ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
        // Reused across frames and reallocated only when an image's byte count differs; it is
        // touched only on the background thread, so it needs no lock.
        private byte[] imageBytes;

        @Override
        public void onImageAvailable(ImageReader reader) {
            Image img = null;
            try {
                clearMessages();
                img = reader.acquireNextImage();
                if (img == null) {
                    return;
                }
                // A JPEG image has one plane holding the compressed bytes, and remaining() is
                // their length.
                ByteBuffer buffer = img.getPlanes()[0].getBuffer();
                int len = buffer.remaining();
                if (imageBytes == null || imageBytes.length != len) {
                    imageBytes = new byte[len];
                }
                buffer.get(imageBytes);
                // decodeByteArray returns null for bytes it cannot decode, and such a frame is
                // dropped without a report.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, len);
                if (bitmap != null && previewCallback != null) {
                    previewCallback.onPreviewFrame(bitmap);
                }
            } catch (Throwable e) {
                SFCameraMethods.printLogE("camera " + tag + " frame exception:", e);
            } finally {
                // Closing in finally returns the image to the reader even when decoding throws;
                // with maxImages 2, two unclosed images would stop acquireNextImage from getting
                // more.
                if (img != null) {
                    img.close();
                }
                scheduleCameraCheck();
            }
        }
    };
}
