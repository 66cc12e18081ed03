// Stand-in for the closed licence-checker library (com.mitator.auth). No licence store exists here,
// so every check answers that this device is not activated; nothing makes it pass.
package com.mitator.auth;

import android.content.Context;

import com.mitator.auth.bean.SFAuthInfo;

public class SFAuthManager {
    private static SFAuthManager instance;

    private SFAuthManager() {
    }

    public static synchronized SFAuthManager getInstance(Context context) {
        if (instance == null) {
            instance = new SFAuthManager();
        }
        return instance;
    }

    /**
     * Accepted and ignored: there is no licence here to check the key against.
     */
    public void setAuthInfo(SFAuthInfo authInfo) {
    }

    public SFAuthErrorCode checkLicense() {
        return SFAuthErrorCode.LICENSE_NOT_ACTIVATED;
    }
}
