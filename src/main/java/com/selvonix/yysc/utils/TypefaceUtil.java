/*
 * Applies one typeface to every TextView in a view tree: getRootView takes the layout under an
 * activity's content frame, replaceFont walks it recursively, and createTypeface loads a font file
 * from assets.
 */
package com.selvonix.yysc.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TypefaceUtil {

    /**
     * 获取父View
     *
     * @param activity 需要有"content"Id的Activity
     */
    public static View getRootView(Activity activity) {
        // The first child of android.R.id.content is the root of the layout set with
        // setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }


    /**
     * 递归替换视图的字体
     *
     * @param v  根视图
     * @param tf 替换的字体
     */
    public static void replaceFont(View v, Typeface tf) {
        if (v == null || tf == null) {
            return;
        }

        if (v instanceof TextView) {
            TextView vv = ((TextView) v);
            // Keeps the view's current style, such as bold or italic, and falls back to 0 (normal)
            // when the view has no typeface.
            vv.setTypeface(tf, vv.getTypeface() != null ? vv.getTypeface().getStyle() : 0);
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = ((ViewGroup) v);
            for (int i = 0; i < vg.getChildCount(); i++) {
                replaceFont(vg.getChildAt(i), tf);
            }
        }
    }


    /**
     * 替换Activity的字体
     *
     * @param activity 需要有"content"Id的Activity
     * @param tf       替换的字体
     */
    public static void replaceFont(Activity activity, Typeface tf) {
        replaceFont(getRootView(activity), tf);
    }

    /**
     * 根据字体路径生成Typeface对象
     *
     * @param context  context
     * @param fontPath assets下的字体路径
     */
    public static Typeface createTypeface(Context context, String fontPath) {
        return Typeface.createFromAsset(context.getAssets(), fontPath);
    }


}
