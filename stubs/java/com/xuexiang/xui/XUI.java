package com.xuexiang.xui;

import android.app.Application;

/**
 * Stand-in for the XUI UI library's entry point. The stand-in widgets read everything they need
 * from their own context, so there is no global state to set up.
 */
public final class XUI {
    private XUI() {
    }

    public static void init(Application application) {
    }
}
