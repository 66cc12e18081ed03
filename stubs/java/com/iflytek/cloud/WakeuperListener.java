// Stand-in for the iFlytek MSC speech SDK (cloud/device service): wake-word callbacks.
package com.iflytek.cloud;

import android.os.Bundle;

public interface WakeuperListener {
    void onVolumeChanged(int volume);

    void onBeginOfSpeech();

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);

    void onError(SpeechError error);

    void onResult(WakeuperResult result);
}
