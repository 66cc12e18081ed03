/*
 * Carries a product's code, name, price, weight and amount to the service as a Parcelable. The
 * fields are private and set through setters; within this class they leave the object only through
 * writeToParcel, which writes the two strings and then the three doubles. The Parcel constructor
 * must read them back in that same order.
 */
package com.mitator.serversdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product as the service knows it: code (the app's product id), name and the sale figures.
 */
public class SFProductInfo implements Parcelable {
    private String code;
    private String name;
    private double price;
    private double weight;
    private double amount;

    public SFProductInfo() {
    }

    /**
     * A field that was never set goes out as its default, so code or name may be null and the
     * doubles 0.0; readString gives null back for a null string.
     */
    protected SFProductInfo(Parcel in) {
        code = in.readString();
        name = in.readString();
        price = in.readDouble();
        weight = in.readDouble();
        amount = in.readDouble();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeDouble(price);
        dest.writeDouble(weight);
        dest.writeDouble(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SFProductInfo> CREATOR = new Creator<SFProductInfo>() {
        @Override
        public SFProductInfo createFromParcel(Parcel in) {
            return new SFProductInfo(in);
        }

        @Override
        public SFProductInfo[] newArray(int size) {
            return new SFProductInfo[size];
        }
    };
}
