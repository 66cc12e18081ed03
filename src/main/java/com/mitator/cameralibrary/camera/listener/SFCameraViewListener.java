package com.mitator.cameralibrary.camera.listener;

import android.graphics.Rect;

import com.mitator.cameralibrary.bean.SFCameraCropPoint;

/**
 * Camera and crop-area events of the preview view, delivered on the main thread.
 */
public interface SFCameraViewListener {
    void onOpenSuccess();

    void onCloseSuccess();

    void onOpenFailed(String reason);

    void onCameraError(String reason);

    void onCropRectError(String reason);

    /**
     * The bounding rectangle of the crop area, in pixels of the algorithm image.
     */
    void onCropRectUpdate(Rect rect);

    /**
     * Sent right after onCropRectUpdate(Rect) with the same corners; that Rect is their rounded
     * bounding box.
     */
    void onCropRectUpdate(SFCameraCropPoint cropPoint);
}
