/*
 * Callback reporting the result code and message when an upload finishes.
 */
package com.mitator.serversdk.api;

public interface SFAiFreshUploadListener {
    void onUploadFinish(int iResultCode, String sResultMsg);
}
