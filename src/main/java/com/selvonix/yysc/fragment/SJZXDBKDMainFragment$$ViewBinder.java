/*
 * Binds the tab indicator and pager fields of the shift-detail container fragment and wires the
 * close button to its myClick method. Views are found with findRequiredView, so a missing id fails
 * right away, with the field or method name in the message.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.selvonix.yysc.R;

public class SJZXDBKDMainFragment$$ViewBinder<T extends com.selvonix.yysc.fragment.SJZXDBKDMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dbkd_tabsegment, "field 'dbkd_tabsegment'");
        target.dbkd_tabsegment = finder.castView(view, R.id.dbkd_tabsegment, "field 'dbkd_tabsegment'");
        view = finder.findRequiredView(source, R.id.dbkd_viewpager, "field 'dbkd_viewpager'");
        target.dbkd_viewpager = finder.castView(view, R.id.dbkd_viewpager, "field 'dbkd_viewpager'");
        view = finder.findRequiredView(source, R.id.close, "method 'myClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View clickedView
            ) {
                target.myClick(clickedView);
            }
        });
    }

    /**
     * Clears the two view fields; myClick is reached through the listener, not through a field, so
     * there is nothing else to clear here.
     */
    @Override public void unbind(T target) {
        target.dbkd_tabsegment = null;
        target.dbkd_viewpager = null;
    }
}
