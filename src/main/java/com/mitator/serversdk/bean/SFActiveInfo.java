package com.mitator.serversdk.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Activation request: the licence number (activation code) and the store it is bound to.
 */
public class SFActiveInfo implements Parcelable {
    /**
     * Public and mutable; nothing is checked until isInvalid is called.
     */
    public String storeNo;
    public String licenseNo;

    public SFActiveInfo() {
    }

    /**
     * Must read in the order writeToParcel writes: storeNo, then licenseNo.
     */
    protected SFActiveInfo(Parcel in) {
        storeNo = in.readString();
        licenseNo = in.readString();
    }

    /**
     * The licence number is required; the store number may be empty, as the activation page sends it.
     */
    public boolean isInvalid() {
        // True for a null or empty licence number; storeNo is not looked at.
        return TextUtils.isEmpty(licenseNo);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeNo);
        dest.writeString(licenseNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SFActiveInfo> CREATOR = new Creator<SFActiveInfo>() {
        @Override
        public SFActiveInfo createFromParcel(Parcel in) {
            return new SFActiveInfo(in);
        }

        @Override
        public SFActiveInfo[] newArray(int size) {
            return new SFActiveInfo[size];
        }
    };
}
