/*
 * Binds FJYGRZXFragment's layout to its fields and its click handler in the form ButterKnife
 * binders use. bind looks up four TextViews and stores them in the fragment's package-private
 * fields. It then attaches a debounced listener to each of nine layout views, and every one of
 * them forwards to the single myClick method, which switches on the view id. unbind clears the
 * four fields again.
 */
package com.selvonix.yysc.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class FJYGRZXFragment$$ViewBinder<T extends FJYGRZXFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error built from the description string, such as field
     * 'grzx_username', when the id is absent from source. Binding therefore stops at the first of
     * these thirteen ids that the layout lacks, and the later fields and listeners are never set.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's declared type and reports a mismatch
        // with the same description, so a non-TextView under this id fails at bind time rather
        // than at first use.
        target.grzx_username = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.grzx_username, "field 'grzx_username'"), R.id.grzx_username, "field 'grzx_username'");
        target.grzx_juese = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.grzx_juese, "field 'grzx_juese'"), R.id.grzx_juese, "field 'grzx_juese'");
        target.grzx_mobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.grzx_mobile, "field 'grzx_mobile'"), R.id.grzx_mobile, "field 'grzx_mobile'");
        target.grzx_versionname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.grzx_versionname, "field 'grzx_versionname'"), R.id.grzx_versionname, "field 'grzx_versionname'");
        ((View) finder.findRequiredView(source, R.id.grzx_username_layout, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.myClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.grzx_mobile_layout, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.myClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.grzx_resetpassword_layout, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.myClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.grzx_logout_layout, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.myClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.grzx_dzc_layout, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.myClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.grzx_mrzpz_layout, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.myClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.grzx_znfj_layout, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.myClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.grzx_aisw_layout, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.myClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.grzx_mmjh_layout, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.myClick(view);
            }
        });
    }

    /**
     * Only the four view fields are released; the nine click listeners stay on their views and
     * still reference target.
     */
    public void unbind(T target) {
        target.grzx_username = null;
        target.grzx_juese = null;
        target.grzx_mobile = null;
        target.grzx_versionname = null;
    }
}
