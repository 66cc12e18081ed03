// Stand-in for the iFlytek MSC speech SDK (cloud/device service): engine init callback.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
