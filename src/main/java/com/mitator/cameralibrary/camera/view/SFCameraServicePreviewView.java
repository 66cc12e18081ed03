/*
 * Listener events from the camera are re-posted through mainHandler, so they reach the app on the
 * main thread whichever thread the service calls from, while frames are handled where they arrive.
 * Each frame is copied into lastFrame under frameLock, painted on the surface under surfaceLock
 * and announced by at most one queued preview notice. frameWidth and frameHeight, set by
 * onPreviewStart, gate reportCropPoints, which runs when a crop view is attached or changed, when
 * a preview starts and when camera parameters change. cameraBinder is set by the service
 * connection and cleared on detach or disconnect, and each user reads it once into a local.
 */
package com.mitator.cameralibrary.camera.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mitator.cameralibrary.bean.SFCameraCropPoint;
import com.mitator.cameralibrary.camera.SFCameraConfig;
import com.mitator.cameralibrary.camera.controller.SFCamera;
import com.mitator.cameralibrary.camera.controller.SFCameraManager;
import com.mitator.cameralibrary.camera.listener.SFCameraViewListener;
import com.mitator.cameralibrary.camera.listener.SFCameraViewPreviewListener;
import com.mitator.cameralibrary.service.SFCameraService;
import com.mitator.cameralibrary.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Camera preview backed by SFCameraService: binds the service while attached to a window, opens the
 * camera once bound and closes it on detach. Frames are drawn rotated/flipped by the camera matrix
 * and stretched over the view, so a fraction of the view is the same fraction of the algorithm
 * image; the attached crop view's corners are reported in that image's pixels. All listener calls
 * are made on the main thread.
 */
public class SFCameraServicePreviewView extends SurfaceView implements SurfaceHolder.Callback {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object frameLock = new Object();
    private final Object surfaceLock = new Object();
    private final Paint framePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * True while previewRunnable is queued and has not yet started.
     */
    private final AtomicBoolean previewPosted = new AtomicBoolean(false);

    private SFCameraViewListener statusListener;
    private SFCameraViewPreviewListener previewListener;
    private SFCameraPointCropView cropView;
    /**
     * volatile because frame drawing may read it away from the main thread, where the connection
     * sets it.
     */
    private volatile SFCameraService.CameraBinder cameraBinder;
    /**
     * Whether bindService succeeded; unbindService is called only when it did.
     */
    private boolean bound;
    private boolean surfaceReady;
    private volatile boolean restartOnError;
    private volatile int maxRestartTimes;
    /**
     * Errors handled since the last delivered frame; onPreviewFrame sets it back to 0.
     */
    private volatile int restartTimes;
    private volatile int frameWidth;
    /**
     * Zero until onPreviewStart, which keeps reportCropPoints silent.
     */
    private volatile int frameHeight;
    /**
     * Copy of the latest frame, as the camera gave it; guarded by frameLock.
     */
    private Bitmap lastFrame;
    /**
     * Draws into lastFrame and is recreated together with it when the frame size changes.
     */
    private Canvas lastFrameCanvas;

    public SFCameraServicePreviewView(Context context) {
        this(context, null);
    }

    public SFCameraServicePreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SFCameraServicePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registering this view as the holder callback is what keeps surfaceReady in step with the
        // surface.
        getHolder().addCallback(this);
    }

    /**
     * The key the camera licence check runs with.
     */
    public void setAppAuth(String appAuth) {
        SFCameraManager.setAppAuth(appAuth);
    }

    public void attachCameraCropView(SFCameraPointCropView view) {
        if (cropView != null) {
            // The old crop view stops reporting changes here.
            cropView.setCropChangeListener(null);
        }
        cropView = view;
        if (view != null) {
            view.setCropChangeListener(cropChangeListener);
            // Reports at once, or nothing if the frame size is not yet known.
            reportCropPoints();
        }
    }

    public void setCameraStatusListener(SFCameraViewListener listener) {
        this.statusListener = listener;
    }

    public void setCameraPreviewListener(SFCameraViewPreviewListener listener) {
        this.previewListener = listener;
    }

    /**
     * After a camera error the camera is restarted, at most maxTimes times in a row (-1: no limit);
     * a delivered frame resets the count. A failed open is not retried.
     */
    public void setRestartOnError(boolean restart, int maxTimes) {
        this.restartOnError = restart;
        this.maxRestartTimes = maxTimes;
        // Resetting the count gives the new limit a fresh start; maxTimes 3 then allows three
        // restarts before a frame arrives.
        this.restartTimes = 0;
    }

    /**
     * The latest frame turned as shown, as a new bitmap for the algorithm; null before the first frame.
     */
    public Bitmap generateAlgoImage() {
        synchronized (frameLock) {
            if (lastFrame == null) {
                return null;
            }
            // The result's size is the frame's bounds after the matrix, e.g. a 640x480 frame under
            // a 90-degree turn gives 480x640; frameLock keeps onPreviewFrame from overwriting
            // lastFrame mid-copy.
            return Bitmap.createBitmap(lastFrame, 0, 0, lastFrame.getWidth(), lastFrame.getHeight(),
                    cameraMatrix(), true);
        }
    }

    /**
     * The service's rotate/flip matrix at scale 1, or identity while it has no camera.
     */
    private Matrix cameraMatrix() {
        SFCameraService.CameraBinder binder = cameraBinder;
        if (binder != null) {
            try {
                Matrix matrix = binder.getCameraMatrix(1f, 1f);
                if (matrix != null) {
                    return matrix;
                }
            } catch (RuntimeException e) {
                // The failure is logged and identity is used, so drawing and cropping carry on
                // unturned.
                LogUtils.print("sf camera view matrix exception:" + e.getMessage());
            }
        }
        return new Matrix();
    }

    /**
     * Size of the algorithm image for the current frame size: the frame's bounds after the matrix.
     */
    private RectF algoBounds(int width, int height) {
        RectF bounds = new RectF(0, 0, width, height);
        // mapRect gives the axis-aligned bounds, so a 90-degree turn swaps width and height.
        cameraMatrix().mapRect(bounds);
        return bounds;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context appContext = getContext().getApplicationContext();
        // BIND_AUTO_CREATE creates the service if it is not running.
        bound = appContext.bindService(new Intent(appContext, SFCameraService.class), connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            LogUtils.print("sf camera view bind service failed");
            // Posted to run after the attach pass instead of calling the listener from inside it.
            post(new Runnable() {
                @Override
                public void run() {
                    if (statusListener != null) {
                        statusListener.onOpenFailed("camera service bind failed");
                    }
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        SFCameraService.CameraBinder binder = cameraBinder;
        // Cleared first, so a queued onCameraError finds no binder and does not restart the
        // camera.
        cameraBinder = null;
        if (binder != null) {
            binder.closeCamera();
            // Callbacks are removed after closing, so this view gets no further service events.
            binder.setPreviewCallback(null);
            binder.setStatusCallback(null);
        }
        if (bound) {
            getContext().getApplicationContext().unbindService(connection);
            bound = false;
        }
        super.onDetachedFromWindow();
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.print("sf camera view service connected");
            // The cast requires the service to return a SFCameraService.CameraBinder.
            SFCameraService.CameraBinder binder = (SFCameraService.CameraBinder) service;
            cameraBinder = binder;
            // Both callbacks are set before openCamera, so the open's own events reach this view.
            binder.setStatusCallback(statusCallback);
            binder.setPreviewCallback(previewCallback);
            binder.openCamera();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.print("sf camera view service disconnected");
            // The camera is not closed or reopened here; a reconnection goes through
            // onServiceConnected again.
            cameraBinder = null;
        }
    };

    private final SFCamera.CameraStatusCallback statusCallback = new SFCamera.CameraStatusCallback() {
        @Override
        public void onOpenStart(SFCameraConfig config) {
        }

        @Override
        public void onOpenSuccess() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (statusListener != null) {
                        statusListener.onOpenSuccess();
                    }
                }
            });
        }

        @Override
        public void onOpenFailed(final String msg) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (statusListener != null) {
                        statusListener.onOpenFailed(msg);
                    }
                }
            });
        }

        @Override
        public void onClosed() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (statusListener != null) {
                        statusListener.onCloseSuccess();
                    }
                }
            });
        }

        @Override
        public void onCameraError(final Throwable e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (statusListener != null) {
                        // A null throwable is passed on as a null reason.
                        statusListener.onCameraError(e == null ? null : e.getMessage());
                    }
                    SFCameraService.CameraBinder binder = cameraBinder;
                    // A negative maxRestartTimes means unlimited; with 2, two restarts are made,
                    // and a third error with no frame in between is only reported.
                    if (restartOnError && binder != null && (maxRestartTimes < 0 || restartTimes < maxRestartTimes)) {
                        restartTimes++;
                        LogUtils.print("sf camera view restart on error, times:" + restartTimes);
                        binder.restartCameraAsync();
                    }
                }
            });
        }

        @Override
        public void onCameraParamChanged(SFCameraConfig config) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Recomputed on the main thread from the current matrix and frame size.
                    reportCropPoints();
                }
            });
        }
    };

    private final SFCamera.CameraPreviewCallback previewCallback = new SFCamera.CameraPreviewCallback() {
        @Override
        public void onPreviewStart(final int previewWidth, final int previewHeight) {
            // Stored before the post, so reportCropPoints, run from the post, already sees the new
            // size.
            frameWidth = previewWidth;
            frameHeight = previewHeight;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (previewListener != null) {
                        previewListener.onPreviewStart(previewWidth, previewHeight);
                    }
                    reportCropPoints();
                }
            });
        }

        @Override
        public void onPreviewFrame(Bitmap frame) {
            if (frame == null || frame.isRecycled()) {
                return;
            }
            // Any delivered frame clears the run of errors.
            restartTimes = 0;
            synchronized (frameLock) {
                // The copy buffer is reused while the size stays the same and replaced when it
                // changes; the camera's bitmap itself is not kept past this call.
                if (lastFrame == null || lastFrame.getWidth() != frame.getWidth() || lastFrame.getHeight() != frame.getHeight()) {
                    lastFrame = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
                    lastFrameCanvas = new Canvas(lastFrame);
                }
                lastFrameCanvas.drawBitmap(frame, 0, 0, null);
            }
            // Drawn from the camera's bitmap outside frameLock, so drawing holds only surfaceLock.
            drawFrame(frame);
            // compareAndSet succeeds only when no notice is pending, so a slow main thread gets
            // one notice for many frames.
            if (previewListener != null && previewPosted.compareAndSet(false, true)) {
                mainHandler.post(previewRunnable);
            }
        }
    };

    /**
     * At most one preview notice is queued at a time, so a slow main thread skips frames.
     */
    private final Runnable previewRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before the listener runs, so a frame arriving meanwhile queues the next
            // notice.
            previewPosted.set(false);
            SFCameraViewPreviewListener listener = previewListener;
            Bitmap frame;
            synchronized (frameLock) {
                // Only the reference is read under the lock; the listener receives the shared
                // buffer itself.
                frame = lastFrame;
            }
            if (listener != null && frame != null) {
                listener.onCameraPreview(frame);
            }
        }
    };

    private void drawFrame(Bitmap frame) {
        synchronized (surfaceLock) {
            // Frames before surfaceCreated or after surfaceDestroyed are skipped, and
            // surfaceDestroyed waits on surfaceLock until a draw in progress ends.
            if (!surfaceReady) {
                return;
            }
            SurfaceHolder holder = getHolder();
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                if (canvas == null) {
                    // lockCanvas returns null when the surface cannot be locked, and the frame is
                    // then skipped.
                    return;
                }
                Matrix matrix = cameraMatrix();
                RectF bounds = new RectF(0, 0, frame.getWidth(), frame.getHeight());
                matrix.mapRect(bounds);
                Matrix fit = new Matrix();
                // FILL scales x and y separately so the frame covers the whole canvas; a 480x640
                // turned frame on a 1080x1920 canvas scales by 2.25 and 3.
                fit.setRectToRect(bounds, new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), Matrix.ScaleToFit.FILL);
                // Turning is applied first and the fit to the canvas after it.
                matrix.postConcat(fit);
                canvas.drawColor(Color.BLACK);
                canvas.drawBitmap(frame, matrix, framePaint);
            } catch (Exception e) {
                LogUtils.print("sf camera view draw exception:" + e.getMessage());
            } finally {
                if (canvas != null) {
                    // Unlocked only when the lock succeeded, and in finally so a draw failure
                    // still posts the canvas.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    private final SFCameraPointCropView.CropChangeListener cropChangeListener = new SFCameraPointCropView.CropChangeListener() {
        @Override
        public void onCropChanged() {
            reportCropPoints();
        }

        @Override
        public void onCropError(String reason) {
            if (statusListener != null) {
                // Passed straight through on the thread the crop view reports from.
                statusListener.onCropRectError(reason);
            }
        }
    };

    /**
     * Sends the crop corners in algorithm-image pixels; nothing until the frame size is known.
     */
    private void reportCropPoints() {
        SFCameraPointCropView view = cropView;
        // Nothing is sent without a crop view, a status listener or a known frame size.
        if (view == null || statusListener == null || frameWidth <= 0 || frameHeight <= 0) {
            return;
        }
        // With a 640x480 frame and an identity matrix, w is 640 and h 480, so the default left-top
        // corner (0.1, 0.1) becomes (64, 48).
        RectF bounds = algoBounds(frameWidth, frameHeight);
        float w = bounds.width();
        float h = bounds.height();
        PointF[] p = view.getNormalizedPoints();
        PointF lt = new PointF(p[0].x * w, p[0].y * h);
        PointF rt = new PointF(p[1].x * w, p[1].y * h);
        PointF rb = new PointF(p[2].x * w, p[2].y * h);
        PointF lb = new PointF(p[3].x * w, p[3].y * h);
        // The rounded bounding box of the four corners, which for a non-rectangular area also
        // covers pixels outside it.
        Rect rect = new Rect(
                Math.round(Math.min(Math.min(lt.x, rt.x), Math.min(rb.x, lb.x))),
                Math.round(Math.min(Math.min(lt.y, rt.y), Math.min(rb.y, lb.y))),
                Math.round(Math.max(Math.max(lt.x, rt.x), Math.max(rb.x, lb.x))),
                Math.round(Math.max(Math.max(lt.y, rt.y), Math.max(rb.y, lb.y))));
        statusListener.onCropRectUpdate(rect);
        // SFCameraCropPoint takes left-bottom second and right-top third, unlike the crop view's
        // clockwise order.
        statusListener.onCropRectUpdate(new SFCameraCropPoint(lt, lb, rt, rb));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (surfaceLock) {
            surfaceReady = true;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (surfaceLock) {
            surfaceReady = false;
        }
    }
}
