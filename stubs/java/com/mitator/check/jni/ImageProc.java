// Stand-in for the native image-processing library (com.mitator.check.jni, a .so not available here).
// It only receives the hashed app key; without the native code there is nothing to hand it to.
package com.mitator.check.jni;

public class ImageProc {

    private ImageProc() {
    }

    public static void setAppAuth(String appAuthMd5) {
    }
}
