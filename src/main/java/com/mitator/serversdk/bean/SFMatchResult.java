/*
 * Holds a product code and a score that cross the service boundary as a Parcelable and compare by
 * score. writeToParcel and the Parcel constructor pair up through CREATOR, and both must keep the
 * same field order: code first, then score.
 */
package com.mitator.serversdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recognition candidate: the product code and its score. Sorting puts the highest score first.
 */
public class SFMatchResult implements Parcelable, Comparable<SFMatchResult> {
    public String code;
    public float score;

    public SFMatchResult() {
    }

    /**
     * Reads in the exact order writeToParcel writes; swapping the two reads would misread both
     * fields.
     */
    protected SFMatchResult(Parcel in) {
        code = in.readString();
        score = in.readFloat();
    }

    @Override
    public int compareTo(SFMatchResult other) {
        // The arguments are reversed so higher scores sort first: with this.score 0.9 and
        // other.score 0.4, Float.compare(0.4, 0.9) is negative, so this entry comes before the
        // other.
        return Float.compare(other.score, score);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeFloat(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SFMatchResult> CREATOR = new Creator<SFMatchResult>() {
        @Override
        public SFMatchResult createFromParcel(Parcel in) {
            return new SFMatchResult(in);
        }

        @Override
        public SFMatchResult[] newArray(int size) {
            return new SFMatchResult[size];
        }
    };

    @Override
    public String toString() {
        return "SFMatchResult{code='" + code + "', score=" + score + "}";
    }
}
