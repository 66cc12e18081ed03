/*
 * Callback reporting the result code and message when initialization finishes.
 */
package com.mitator.serversdk.api;

public interface SFAiFreshInitListener {
    void onInitFinish(int iResultCode, String sResultMsg);
}
