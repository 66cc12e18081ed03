// Stand-in for the iFlytek MSC speech SDK (cloud/device service): the parameter store of an engine.
package com.iflytek.cloud;

import java.util.HashMap;
import java.util.Map;

abstract class EngineParams {
    private final Map<String, String> params = new HashMap<>();

    /** Setting "params" to null clears every parameter, as the callers expect. */
    public synchronized boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public synchronized String getParameter(String key) {
        return params.get(key);
    }
}
