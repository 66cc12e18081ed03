/*
 * A float x/y pair that travels between processes as a Parcelable; its Parcel constructor reads
 * the two floats in the same x-then-y order writeToParcel writes them, and toString prints the
 * pair as (x,y).
 */
package com.mitator.serversdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point in image pixel coordinates.
 */
public class SFPointF implements Parcelable {
    public float x;
    public float y;

    /**
     * There is no no-arg constructor, so instances come only from this constructor or from
     * CREATOR.
     */
    public SFPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    protected SFPointF(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SFPointF> CREATOR = new Creator<SFPointF>() {
        @Override
        public SFPointF createFromParcel(Parcel in) {
            return new SFPointF(in);
        }

        @Override
        public SFPointF[] newArray(int size) {
            return new SFPointF[size];
        }
    };

    @Override
    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
