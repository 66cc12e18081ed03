/*
 * Holds the four corners of a crop area as public, mutable PointF fields, which reportCropPoints
 * in SFCameraServicePreviewView fills from the crop view's corners scaled to algorithm-image
 * pixels.
 */
package com.mitator.cameralibrary.bean;

import android.graphics.PointF;

/**
 * The four corners of the crop area, in pixels of the image from generateAlgoImage.
 */
public class SFCameraCropPoint {
    public PointF leftTopPoint;
    public PointF leftBottomPoint;
    public PointF rightTopPoint;
    public PointF rightBottomPoint;

    /**
     * Arguments go in the order left-top, left-bottom, right-top, right-bottom, not clockwise, so
     * a caller passing the corners clockwise would swap two of them.
     */
    public SFCameraCropPoint(PointF leftTopPoint, PointF leftBottomPoint, PointF rightTopPoint, PointF rightBottomPoint) {
        this.leftTopPoint = leftTopPoint;
        this.leftBottomPoint = leftBottomPoint;
        this.rightTopPoint = rightTopPoint;
        this.rightBottomPoint = rightBottomPoint;
    }

    @Override
    public String toString() {
        return "SFCameraCropPoint{lt=" + leftTopPoint + ", lb=" + leftBottomPoint
                + ", rt=" + rightTopPoint + ", rb=" + rightBottomPoint + "}";
    }
}
