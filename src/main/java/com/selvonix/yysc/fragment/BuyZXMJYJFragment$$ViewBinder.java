/*
 * Binds the views and click handlers that BuyZXMJYJFragment declares but never looks up itself.
 * bind finds each view by id in the given source, stores eight of them in the fragment's
 * package-visible fields and routes clicks on four of them to the fragment's single myClick
 * method. unbind clears those fields again.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class BuyZXMJYJFragment$$ViewBinder<T extends BuyZXMJYJFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found with findRequiredView, so a layout missing any of these eleven ids makes
     * ButterKnife throw, and the quoted description appears in that error. castView then casts the
     * view to the field's declared type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mjyj_mj_name, "field 'mjyj_mj_name'");
        target.mjyj_mj_name = finder.castView(view, R.id.mjyj_mj_name, "field 'mjyj_mj_name'");
        view = finder.findRequiredView(source, R.id.mjyj_hz_name, "field 'mjyj_hz_name'");
        target.mjyj_hz_name = finder.castView(view, R.id.mjyj_hz_name, "field 'mjyj_hz_name'");
        view = finder.findRequiredView(source, R.id.mjyj_czy_name, "field 'mjyj_czy_name'");
        target.mjyj_czy_name = finder.castView(view, R.id.mjyj_czy_name, "field 'mjyj_czy_name'");
        view = finder.findRequiredView(source, R.id.mjyj_zongshu, "field 'mjyj_zongshu'");
        target.mjyj_zongshu = finder.castView(view, R.id.mjyj_zongshu, "field 'mjyj_zongshu'");
        view = finder.findRequiredView(source, R.id.mjyj_jine, "field 'mjyj_jine'");
        target.mjyj_jine = finder.castView(view, R.id.mjyj_jine, "field 'mjyj_jine'");
        // mjyj_tyj is the only view that is both stored in a field and made clickable, which is
        // why its description names both the field and the method.
        view = finder.findRequiredView(source, R.id.mjyj_tyj, "field 'mjyj_tyj' and method 'myClick'");
        target.mjyj_tyj = finder.castView(view, R.id.mjyj_tyj, "field 'mjyj_tyj'");
        // DebouncingOnClickListener ignores a click that comes in while an earlier debounced click
        // is still being handled, so a fast double tap does not run myClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mjyj_refreshlayout, "field 'mjyj_refreshlayout'");
        target.mjyj_refreshlayout = finder.castView(view, R.id.mjyj_refreshlayout, "field 'mjyj_refreshlayout'");
        view = finder.findRequiredView(source, R.id.mjyj_recyclerview, "field 'mjyj_recyclerview'");
        target.mjyj_recyclerview = finder.castView(view, R.id.mjyj_recyclerview, "field 'mjyj_recyclerview'");
        // The three import buttons only get a listener and no field. All four click targets call
        // the same myClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.mjyj_mj_import, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mjyj_hz_import, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mjyj_czy_import, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
    }

    /**
     * Clears the eight stored views so the fragment no longer holds them after unbinding. The
     * import buttons had no fields, so there is nothing to clear for them.
     */
    @Override
    public void unbind(T target) {
        target.mjyj_mj_name = null;
        target.mjyj_hz_name = null;
        target.mjyj_czy_name = null;
        target.mjyj_zongshu = null;
        target.mjyj_jine = null;
        target.mjyj_tyj = null;
        target.mjyj_refreshlayout = null;
        target.mjyj_recyclerview = null;
    }
}
