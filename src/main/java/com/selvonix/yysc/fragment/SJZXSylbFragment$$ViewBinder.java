/*
 * Connects SJZXSylbFragment to its inflated layout. bind looks up seven views by id and stores
 * each one in a fragment field. It then gives three more views (close and the two section layouts)
 * debouncing click listeners that all call the fragment's myClick. unbind clears the same seven
 * fields. The fragment must not touch those fields before bind runs, since they stay null until
 * then.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SJZXSylbFragment$$ViewBinder<T extends SJZXSylbFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id. castView then casts the found view to the field's declared type. A layout change
        // that drops or retypes a view therefore fails here, at bind time, rather than later in
        // the fragment.
        view = (View) finder.findRequiredView(source, R.id.sjzx_sylb_recyclerview, "field 'sjzx_sylb_recyclerview'");
        target.sjzx_sylb_recyclerview = finder.castView(view, R.id.sjzx_sylb_recyclerview, "field 'sjzx_sylb_recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.sjzx_sylb_kdsy_title, "field 'sjzx_sylb_kdsy_title'");
        target.sjzx_sylb_kdsy_title = finder.castView(view, R.id.sjzx_sylb_kdsy_title, "field 'sjzx_sylb_kdsy_title'");
        view = (View) finder.findRequiredView(source, R.id.sjzx_sylb_kdsy_money, "field 'sjzx_sylb_kdsy_money'");
        target.sjzx_sylb_kdsy_money = finder.castView(view, R.id.sjzx_sylb_kdsy_money, "field 'sjzx_sylb_kdsy_money'");
        view = (View) finder.findRequiredView(source, R.id.sjzx_sylb_hksy_title, "field 'sjzx_sylb_hksy_title'");
        target.sjzx_sylb_hksy_title = finder.castView(view, R.id.sjzx_sylb_hksy_title, "field 'sjzx_sylb_hksy_title'");
        view = (View) finder.findRequiredView(source, R.id.sjzx_sylb_hksy_money, "field 'sjzx_sylb_hksy_money'");
        target.sjzx_sylb_hksy_money = finder.castView(view, R.id.sjzx_sylb_hksy_money, "field 'sjzx_sylb_hksy_money'");
        view = (View) finder.findRequiredView(source, R.id.sjzx_sylb_kdsy_recyclerview, "field 'sjzx_sylb_kdsy_recyclerview'");
        target.sjzx_sylb_kdsy_recyclerview = finder.castView(view, R.id.sjzx_sylb_kdsy_recyclerview, "field 'sjzx_sylb_kdsy_recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.sjzx_sylb_hksy_recyclerview, "field 'sjzx_sylb_hksy_recyclerview'");
        target.sjzx_sylb_hksy_recyclerview = finder.castView(view, R.id.sjzx_sylb_hksy_recyclerview, "field 'sjzx_sylb_hksy_recyclerview'");
        // These three views are looked up only to receive clicks, so no field holds them, and
        // myClick tells them apart by view id. DebouncingOnClickListener ignores clicks that
        // arrive in quick succession before forwarding to doClick.
        view = (View) finder.findRequiredView(source, R.id.close, "method 'myClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.myClick(view);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.sjzx_sylb_kdsy_layout, "method 'myClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.myClick(view);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.sjzx_sylb_hksy_layout, "method 'myClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.myClick(view);
                    }
                });
    }

    /**
     * Only the seven fields are reset to null; the click listeners set in bind are left on the
     * views and still reference the fragment through target.
     */
    @Override
    public void unbind(T target) {
        target.sjzx_sylb_recyclerview = null;
        target.sjzx_sylb_kdsy_title = null;
        target.sjzx_sylb_kdsy_money = null;
        target.sjzx_sylb_hksy_title = null;
        target.sjzx_sylb_hksy_money = null;
        target.sjzx_sylb_kdsy_recyclerview = null;
        target.sjzx_sylb_hksy_recyclerview = null;
    }
}
