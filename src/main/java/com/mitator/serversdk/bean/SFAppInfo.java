package com.mitator.serversdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Information about the calling app, handed to the service by setAppInfo. No caller fills it yet,
 * so it carries no fields.
 */
public class SFAppInfo implements Parcelable {

    public SFAppInfo() {
    }

    /**
     * Reads nothing, to match writeToParcel. A field added later must be read here in the order it
     * is written, or the receiver reads misaligned data.
     */
    protected SFAppInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SFAppInfo> CREATOR = new Creator<SFAppInfo>() {
        @Override
        public SFAppInfo createFromParcel(Parcel in) {
            return new SFAppInfo(in);
        }

        @Override
        public SFAppInfo[] newArray(int size) {
            return new SFAppInfo[size];
        }
    };
}
