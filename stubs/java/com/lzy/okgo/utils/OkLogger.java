package com.lzy.okgo.utils;

import android.util.Log;

/** Stand-in for OkGo 3's OkLogger: log lines under tag "OkGo" unless one is given. */
public class OkLogger {
    private static final String TAG = "OkGo";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
