/*
 * Carries the two algorithm thresholds across a Binder as a Parcelable. Both fields are public and
 * mutable, and a parcel holds just the two floats, with no marker and no version.
 */
package com.mitator.serversdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Algorithm thresholds, as fractions (0.05f is 5%). The defaults are the values the app passes.
 */
public class SFAiFreshParam implements Parcelable {
    public float compareThreshold = 0.05f;
    public float baseThreshold = 0.20f;

    public SFAiFreshParam() {
    }

    /**
     * Reads the floats in the order writeToParcel writes them, compareThreshold first and then
     * baseThreshold; if either order changed, the two values would swap.
     */
    protected SFAiFreshParam(Parcel in) {
        compareThreshold = in.readFloat();
        baseThreshold = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(compareThreshold);
        dest.writeFloat(baseThreshold);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SFAiFreshParam> CREATOR = new Creator<SFAiFreshParam>() {
        @Override
        public SFAiFreshParam createFromParcel(Parcel in) {
            return new SFAiFreshParam(in);
        }

        @Override
        public SFAiFreshParam[] newArray(int size) {
            return new SFAiFreshParam[size];
        }
    };
}
