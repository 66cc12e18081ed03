/*
 * Binds the current-shift and history views of the shift fragment's layout to its fields and
 * clears them on unbind. findRequiredView makes a missing id fail at bind time, naming the field.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.view.SJZXHisLayout;
import com.selvonix.yysc.view.SJZXNowLayout;

public class SJZXFragment$$ViewBinder<T extends com.selvonix.yysc.fragment.SJZXFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sjzx_now_layout, "field 'sjzx_now_layout'");
        target.sjzx_now_layout = finder.castView(view, R.id.sjzx_now_layout, "field 'sjzx_now_layout'");
        view = finder.findRequiredView(source, R.id.sjzx_his_layout, "field 'sjzx_his_layout'");
        target.sjzx_his_layout = finder.castView(view, R.id.sjzx_his_layout, "field 'sjzx_his_layout'");
    }

    /**
     * After this the fields are null, which is why SJZXMainFragment.onShow checks sjzx_now_layout
     * before using it.
     */
    @Override public void unbind(T target) {
        target.sjzx_now_layout = null;
        target.sjzx_his_layout = null;
    }
}
