// Stand-in for the iFlytek MSC speech SDK (cloud/device service): one wake-up result (JSON text).
package com.iflytek.cloud;

public class WakeuperResult {
    private final String resultString;

    public WakeuperResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
