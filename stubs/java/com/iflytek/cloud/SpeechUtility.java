// Stand-in for the iFlytek MSC speech SDK (cloud/device service): there is no service to log in to,
// so creating the utility always succeeds.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
