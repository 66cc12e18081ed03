package com.mitator.cameralibrary.camera.listener;

import android.graphics.Bitmap;

/**
 * Preview events of the preview view, delivered on the main thread.
 */
public interface SFCameraViewPreviewListener {
    /**
     * The size is the camera frame before rotation, not the algorithm image size.
     */
    void onPreviewStart(int frameWidth, int frameHeight);

    /**
     * The bitmap is the view's latest-frame buffer and is overwritten by later frames; copy it to keep it.
     */
    void onCameraPreview(Bitmap bitmap);
}
