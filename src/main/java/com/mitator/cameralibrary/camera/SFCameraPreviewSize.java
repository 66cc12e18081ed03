/*
 * An immutable width-and-height pair for a preview frame, with a shared 640x480 default that
 * SFCameraConfig falls back to when no size is stored.
 */
package com.mitator.cameralibrary.camera;

/**
 * A preview frame size in pixels.
 */
public class SFCameraPreviewSize {
    /**
     * Its fields are final, so this one shared instance cannot be changed by any user.
     */
    public static final SFCameraPreviewSize PreviewSize640 = new SFCameraPreviewSize(640, 480);

    public final int width;
    public final int height;

    public SFCameraPreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Width, "x", height, e.g. "640x480"; toString returns the same text.
     */
    public String getString() {
        return width + "x" + height;
    }

    @Override
    public String toString() {
        return getString();
    }
}
