/*
 * Status object returned by most service calls as a Parcelable: an int code plus a message. The
 * Parcel constructor reads the int before the string, mirroring writeToParcel, and toString
 * formats both fields for logging.
 */
package com.mitator.serversdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a service call: code 0 means success, message describes the code.
 */
public class SFResultInfo implements Parcelable {
    public int code;
    public String message;

    public SFResultInfo() {
    }

    public SFResultInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    protected SFResultInfo(Parcel in) {
        code = in.readInt();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SFResultInfo> CREATOR = new Creator<SFResultInfo>() {
        @Override
        public SFResultInfo createFromParcel(Parcel in) {
            return new SFResultInfo(in);
        }

        @Override
        public SFResultInfo[] newArray(int size) {
            return new SFResultInfo[size];
        }
    };

    @Override
    public String toString() {
        return "SFResultInfo{code=" + code + ", message='" + message + "'}";
    }
}
