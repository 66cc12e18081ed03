// Stand-in for the iFlytek MSC speech SDK (cloud/device service): no audio is captured and no cloud
// is asked; a listening session reports only the results a run hands it through deliverResult.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer extends EngineParams {
    private static SpeechRecognizer recognizer;
    private RecognizerListener listener;

    /**
     * Never null here, unlike the iFlytek SDK, which returns null when SpeechUtility.createUtility
     * has not run first.
     */
    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        if (recognizer == null) {
            recognizer = new SpeechRecognizer();
        }
        if (initListener != null) {
            initListener.onInit(ErrorCode.SUCCESS);
        }
        return recognizer;
    }

    public static synchronized SpeechRecognizer getRecognizer() {
        return recognizer;
    }

    public synchronized int startListening(RecognizerListener listener) {
        this.listener = listener;
        return ErrorCode.SUCCESS;
    }

    public synchronized void stopListening() {
        listener = null;
    }

    public synchronized boolean isListening() {
        return listener != null;
    }

    /**
     * Hands a dictation result ({"ws":[{"cw":[{"w":"..."}]}]}) to the session listening now. The last
     * result ends the session: onEndOfSpeech, then onResult. Returns false when nothing listens.
     */
    public boolean deliverResult(String json, boolean isLast) {
        RecognizerListener l;
        synchronized (this) {
            l = listener;
            if (l == null) {
                return false;
            }
            if (isLast) {
                listener = null;
            }
        }
        if (isLast) {
            l.onEndOfSpeech();
        }
        l.onResult(new RecognizerResult(json), isLast);
        return true;
    }
}
