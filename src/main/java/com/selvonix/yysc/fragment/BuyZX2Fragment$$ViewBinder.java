/*
 * ButterKnife binder for BuyZX2Fragment. bind looks up the tab indicator and the pager by id in
 * the inflated layout, failing if either is missing, and routes clicks on the add button to
 * myClick. unbind clears the two view fields.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.selvonix.yysc.R;

public class BuyZX2Fragment$$ViewBinder<T extends BuyZX2Fragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.buyzx2_tabsegment = (EasyIndicator) finder.castView((View) finder.findRequiredView(source, R.id.buyzx2_tabsegment, "field 'buyzx2_tabsegment'"), R.id.buyzx2_tabsegment, "field 'buyzx2_tabsegment'");
        target.buyzx2_viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.buyzx2_viewpager, "field 'buyzx2_viewpager'"), R.id.buyzx2_viewpager, "field 'buyzx2_viewpager'");
        View view;
        // The button is not kept in a field, so unbind has nothing to clear for it;
        // DebouncingOnClickListener drops rapid repeat clicks.
        view = (View) finder.findRequiredView(source, R.id.buyzx2_add, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.myClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.buyzx2_tabsegment = null;
        target.buyzx2_viewpager = null;
    }
}
