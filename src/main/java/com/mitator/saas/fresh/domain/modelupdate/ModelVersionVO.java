/*
 * Holds an unchangeable device number, model version and platform, the same three values that the
 * model-version query sends as query parameters. toString prints all three, each in quotes.
 */
package com.mitator.saas.fresh.domain.modelupdate;

import java.io.Serializable;

/**
 * The device's current model version, used to ask the server for a newer one.
 */
public class ModelVersionVO implements Serializable {
    private final String deviceNo;
    private final String version;
    private final String platform;

    public ModelVersionVO(String deviceNo, String version, String platform) {
        this.deviceNo = deviceNo;
        this.version = version;
        this.platform = platform;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getVersion() {
        return version;
    }

    public String getPlatform() {
        return platform;
    }

    @Override
    public String toString() {
        return "ModelVersionVO{deviceNo='" + deviceNo + "', version='" + version + "', platform='" + platform + "'}";
    }
}
