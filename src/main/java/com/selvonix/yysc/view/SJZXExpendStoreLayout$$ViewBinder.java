/*
 * Connects an SJZXExpendStoreLayout to the views of its inflated layout. bind looks up each
 * required view by resource id, casts it into the matching field of the target, and sends clicks
 * on the import and submit views to the target's myClick. unbind clears the same five fields, so
 * the target no longer holds the views.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SJZXExpendStoreLayout$$ViewBinder<T extends SJZXExpendStoreLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws instead of returning null when the id is absent, so every field
        // is non-null once bind returns. The quoted string names the field in that error.
        target.dialog_zhichu_purpose = finder.castView((View) finder.findRequiredView(source, R.id.dialog_zhichu_purpose, "field 'dialog_zhichu_purpose'"), R.id.dialog_zhichu_purpose, "field 'dialog_zhichu_purpose'");
        View view = (View) finder.findRequiredView(source, R.id.dialog_zhichu_purpose_import, "field 'dialog_zhichu_purpose_import' and method 'myClick'");
        target.dialog_zhichu_purpose_import = finder.castView(view, R.id.dialog_zhichu_purpose_import, "field 'dialog_zhichu_purpose_import'");
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
        // handled, so a quick double tap reaches myClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        target.dialog_zhichu_money = finder.castView((View) finder.findRequiredView(source, R.id.dialog_zhichu_money, "field 'dialog_zhichu_money'"), R.id.dialog_zhichu_money, "field 'dialog_zhichu_money'");
        View view2 = (View) finder.findRequiredView(source, R.id.dialog_zhichu_submit, "field 'dialog_zhichu_submit' and method 'myClick'");
        target.dialog_zhichu_submit = finder.castView(view2, R.id.dialog_zhichu_submit, "field 'dialog_zhichu_submit'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        target.sjzx_expend_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.sjzx_expend_recyclerview, "field 'sjzx_expend_recyclerview'"), R.id.sjzx_expend_recyclerview, "field 'sjzx_expend_recyclerview'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields bind assigned. The click listeners stay attached to the views
        // and still reference target.
        target.dialog_zhichu_purpose = null;
        target.dialog_zhichu_purpose_import = null;
        target.dialog_zhichu_money = null;
        target.dialog_zhichu_submit = null;
        target.sjzx_expend_recyclerview = null;
    }
}
