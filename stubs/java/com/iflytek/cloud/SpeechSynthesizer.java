// Stand-in for the iFlytek MSC speech SDK (cloud/device service): produces no sound; each text is
// kept as the last one spoken and, as the engine does, reported as begun and completed on the main
// thread after the call has returned.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer extends EngineParams {
    private static SpeechSynthesizer synthesizer;
    private volatile String lastText;

    /**
     * Never null here, unlike the iFlytek SDK before createUtility has run.
     */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer();
        }
        if (initListener != null) {
            initListener.onInit(ErrorCode.SUCCESS);
        }
        return synthesizer;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        lastText = text;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onSpeakBegin();
                listener.onCompleted(null);
            });
        }
        return ErrorCode.SUCCESS;
    }

    /** Nothing is ever still playing. */
    public void stopSpeaking() {
    }

    public String getLastText() {
        return lastText;
    }
}
