/*
 * Print request callback: subclasses must implement onSuccess; onError does nothing unless
 * overridden.
 */
package com.selvonix.yysc.utils.feieprint;

import com.lzy.okgo.model.Response;

/**
 * description：print callback
 */

public abstract class PrintCallback {
    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {

    }

}
