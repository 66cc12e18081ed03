// Stand-in for the iFlytek MSC speech SDK (cloud/device service): no audio is captured, so the wake
// word is never heard and the listener is never called.
package com.iflytek.cloud;

import android.content.Context;

public class VoiceWakeuper extends EngineParams {
    private static VoiceWakeuper wakeuper;
    private WakeuperListener listener;

    /**
     * Never null here, unlike iFlytek's SDK before createUtility.
     */
    public static synchronized VoiceWakeuper createWakeuper(Context context, InitListener initListener) {
        if (wakeuper == null) {
            wakeuper = new VoiceWakeuper();
        }
        if (initListener != null) {
            initListener.onInit(ErrorCode.SUCCESS);
        }
        return wakeuper;
    }

    public synchronized int startListening(WakeuperListener listener) {
        this.listener = listener;
        return ErrorCode.SUCCESS;
    }

    public synchronized void stopListening() {
        listener = null;
    }

    public synchronized boolean isListening() {
        return listener != null;
    }
}
