package com.xuexiang.xui.utils;

import android.content.Context;

import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

/** Stand-in for XUI's WidgetUtils: builds the loading dialog. */
public final class WidgetUtils {
    private WidgetUtils() {
    }

    public static MiniLoadingDialog getLoadingDialog(Context context) {
        return getLoadingDialog(context, "加载中...");
    }

    public static MiniLoadingDialog getLoadingDialog(Context context, String message) {
        return new MiniLoadingDialog(context, message);
    }
}
