/*
 * Carries one app version of a product on one device. The version numbers and the product number
 * are fixed when the object is built; only deviceNo can change later, through setDeviceNo.
 * AppUpdatedRecordVM holds one of these as the version the app was updated from.
 */
package com.mitator.saas.fresh.vm;

import java.io.Serializable;

/**
 * An app version on a device: major.minor.build of a product.
 */
public class AppUpdateVM implements Serializable {
    /**
     * The version parts are boxed Integers, so any of them may be null.
     */
    private final Integer majorVersion;
    private final Integer minorVersion;
    private final Integer buildNumber;
    private String deviceNo;
    private final String productNo;

    public AppUpdateVM(Integer majorVersion, Integer minorVersion, Integer buildNumber, String deviceNo, String productNo) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.buildNumber = buildNumber;
        this.deviceNo = deviceNo;
        this.productNo = productNo;
    }

    public Integer getMajorVersion() {
        return majorVersion;
    }

    public Integer getMinorVersion() {
        return minorVersion;
    }

    public Integer getBuildNumber() {
        return buildNumber;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getProductNo() {
        return productNo;
    }
}
