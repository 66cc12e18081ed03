/*
 * Small helpers that each create a new dialog, attach the caller's callback and show it, so every
 * call opens a separate dialog instance.
 */
package com.selvonix.yysc.utils;

import android.content.Context;

import com.selvonix.yysc.R;
import com.selvonix.yysc.dialog.Tips2Dialog;
import com.selvonix.yysc.dialog.Tips3Dialog;
import com.selvonix.yysc.dialog.TipsDialog;

/**
 * description：UI组件方法
 */

public class UIUtils {
    public static void showTip(Context context, String title, String content, String c1, String c2, TipsDialog.OnSubmit onSubmit) {
        TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.setOnSubmit(onSubmit);
        tipsDialog.showContent(title, content, c1, c2);
    }

    public static void showTip(Context context, String title, String content, TipsDialog.OnSubmit onSubmit) {
        TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.setOnSubmit(onSubmit);
        // Works like the overload above, but fills the last two texts from the lab_yes and lab_no
        // string resources.
        tipsDialog.showContent(title, content, context.getString(R.string.lab_yes), context.getString(R.string.lab_no));
    }

    public static void showTip2(Context context, String imgUrl, String content, Tips2Dialog.OnSubmit onSubmit) {
        Tips2Dialog tips2Dialog = new Tips2Dialog(context);
        tips2Dialog.setOnSubmit(onSubmit);
        // Only the lab_yes string is supplied as the final text.
        tips2Dialog.showContent(imgUrl, content, context.getString(R.string.lab_yes));
    }

    public static void showTip3(Context context, Tips3Dialog.OnDialogClick onDialogClick) {
        Tips3Dialog tips3Dialog = new Tips3Dialog(context);
        tips3Dialog.setOnDialogClick(onDialogClick);
        // Tips3Dialog takes no text from the caller; only the click callback is set before
        // showDialog.
        tips3Dialog.showDialog();
    }
}
