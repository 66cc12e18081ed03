/*
 * Adds to the platform Dialog two ways of placing its window and a short toast helper. showCenter
 * sizes the window to its content and centres it. showRight makes it full height against the end
 * and top edges, without decor padding. Both work on getWindow(), so subclasses call them after
 * setContentView in onCreate.
 */
package com.selvonix.yysc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Base for the app's dialogs: the window placement that each dialog picks after setContentView.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 居中显示，大小随内容
     */
    public void showCenter() {
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Changing p alone does not reach the window; setAttributes applies the new width and
        // height.
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * 靠右显示，占满高度
     */
    public void showRight() {
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Clearing the decor view's padding lets the content reach the screen edges instead of
        // sitting inset by the theme's padding.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(p);
        // END is the right side in left-to-right layouts and the left side in right-to-left ones;
        // TOP pins the full-height window to the top.
        window.setGravity(Gravity.END | Gravity.TOP);
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
