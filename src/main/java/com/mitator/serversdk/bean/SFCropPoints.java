/*
 * Carries four corner points across a Binder as a Parcelable. Each point is written after an int
 * marker, so any corner may be null. The constructor reads the points back in the same fixed
 * order: left top, left bottom, right top, right bottom.
 */
package com.mitator.serversdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The four corners of the recognition area (calibration), in pixels of the image passed to recognize.
 */
public class SFCropPoints implements Parcelable {
    public SFPointF leftTopPoint;
    public SFPointF leftBottomPoint;
    public SFPointF rightTopPoint;
    public SFPointF rightBottomPoint;

    public SFCropPoints() {
    }

    /**
     * The order here must match writeToParcel exactly; any other order would put points in the
     * wrong corners or read a marker as coordinate data.
     */
    protected SFCropPoints(Parcel in) {
        leftTopPoint = readPoint(in);
        leftBottomPoint = readPoint(in);
        rightTopPoint = readPoint(in);
        rightBottomPoint = readPoint(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writePoint(dest, leftTopPoint, flags);
        writePoint(dest, leftBottomPoint, flags);
        writePoint(dest, rightTopPoint, flags);
        writePoint(dest, rightBottomPoint, flags);
    }

    /**
     * A null point is written as a 0 marker, as AIDL does for nullable parcelables.
     */
    private static void writePoint(Parcel dest, SFPointF point, int flags) {
        if (point == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            point.writeToParcel(dest, flags);
        }
    }

    private static SFPointF readPoint(Parcel in) {
        // Any non-zero marker means a point follows, and SFPointF's CREATOR reads its fields from
        // the current position of the parcel.
        return in.readInt() != 0 ? SFPointF.CREATOR.createFromParcel(in) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SFCropPoints> CREATOR = new Creator<SFCropPoints>() {
        @Override
        public SFCropPoints createFromParcel(Parcel in) {
            return new SFCropPoints(in);
        }

        @Override
        public SFCropPoints[] newArray(int size) {
            return new SFCropPoints[size];
        }
    };

    @Override
    public String toString() {
        return "SFCropPoints{lt=" + leftTopPoint + ", lb=" + leftBottomPoint
                + ", rt=" + rightTopPoint + ", rb=" + rightBottomPoint + "}";
    }
}
