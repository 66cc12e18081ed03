/*
 * Wires the default-settings dialog to its layout the way ButterKnife expects. bind looks up each
 * view id in source, casts it to the field's declared widget type and stores it on the target,
 * then sends clicks on the cancel and submit buttons to target.myClick. unbind undoes only the
 * field assignments. ButterKnife.bind(dialog) finds this class by the target's class name, so bind
 * runs after the layout is set and before the dialog reads any field.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.selvonix.yysc.R;
import com.selvonix.yysc.view.MClearEditText;

/**
 * T is bounded by MRZPZDialog so the binder can write that dialog's package-private widget fields
 * directly, which is also why it sits in the same package.
 */
public class MRZPZDialog$$ViewBinder<T extends MRZPZDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the inflated layout, and castView
        // throws if the view is not an EditText. The quoted string only labels the field in that
        // error message. Every field line below repeats this pattern.
        target.dialog_mrzpz_xzhwmrzl_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_xzhwmrzl_et, "field 'dialog_mrzpz_xzhwmrzl_et'"), R.id.dialog_mrzpz_xzhwmrzl_et, "field 'dialog_mrzpz_xzhwmrzl_et'");
        target.dialog_mrzpz_xzhwmrjs_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_xzhwmrjs_et, "field 'dialog_mrzpz_xzhwmrjs_et'"), R.id.dialog_mrzpz_xzhwmrjs_et, "field 'dialog_mrzpz_xzhwmrjs_et'");
        // This spinner and the next three later receive the shared CountMode list.
        // dialog_mrzpz_mjmrzffs receives the PaymentMode list instead.
        target.dialog_mrzpz_mrhk = (MaterialSpinner) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_mrhk, "field 'dialog_mrzpz_mrhk'"), R.id.dialog_mrzpz_mrhk, "field 'dialog_mrzpz_mrhk'");
        target.dialog_mrzpz_mrfjf = (MaterialSpinner) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_mrfjf, "field 'dialog_mrzpz_mrfjf'"), R.id.dialog_mrzpz_mrfjf, "field 'dialog_mrzpz_mrfjf'");
        target.dialog_mrzpz_mrzj = (MaterialSpinner) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_mrzj, "field 'dialog_mrzpz_mrzj'"), R.id.dialog_mrzpz_mrzj, "field 'dialog_mrzpz_mrzj'");
        target.dialog_mrzpz_mrhkjsfs = (MaterialSpinner) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_mrhkjsfs, "field 'dialog_mrzpz_mrhkjsfs'"), R.id.dialog_mrzpz_mrhkjsfs, "field 'dialog_mrzpz_mrhkjsfs'");
        target.dialog_mrzpz_mjmrzffs = (MaterialSpinner) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_mjmrzffs, "field 'dialog_mrzpz_mjmrzffs'"), R.id.dialog_mrzpz_mjmrzffs, "field 'dialog_mrzpz_mjmrzffs'");
        target.dialog_mrzpz_mjmrzdsq = (MClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_mjmrzdsq, "field 'dialog_mrzpz_mjmrzdsq'"), R.id.dialog_mrzpz_mjmrzdsq, "field 'dialog_mrzpz_mjmrzdsq'");
        target.dialog_mrzpz_switch_qblsjg = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_switch_qblsjg, "field 'dialog_mrzpz_switch_qblsjg'"), R.id.dialog_mrzpz_switch_qblsjg, "field 'dialog_mrzpz_switch_qblsjg'");
        target.dialog_mrzpz_switch_mjlsjg = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_switch_mjlsjg, "field 'dialog_mrzpz_switch_mjlsjg'"), R.id.dialog_mrzpz_switch_mjlsjg, "field 'dialog_mrzpz_switch_mjlsjg'");
        target.dialog_mrzpz_switch_zdxrlsjg = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_switch_zdxrlsjg, "field 'dialog_mrzpz_switch_zdxrlsjg'"), R.id.dialog_mrzpz_switch_zdxrlsjg, "field 'dialog_mrzpz_switch_zdxrlsjg'");
        target.dialog_mrzpz_switch_xshkkmjc = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_switch_xshkkmjc, "field 'dialog_mrzpz_switch_xshkkmjc'"), R.id.dialog_mrzpz_switch_xshkkmjc, "field 'dialog_mrzpz_switch_xshkkmjc'");
        target.dialog_mrzpz_switch_spckcxs = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_switch_spckcxs, "field 'dialog_mrzpz_switch_spckcxs'"), R.id.dialog_mrzpz_switch_spckcxs, "field 'dialog_mrzpz_switch_spckcxs'");
        ((View) finder.findRequiredView(source, R.id.dialog_cancel, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.myClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.dialog_submit, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.myClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the target's references to the views. Any later read of these
        // fields from the dialog would throw NullPointerException.
        target.dialog_mrzpz_xzhwmrzl_et = null;
        target.dialog_mrzpz_xzhwmrjs_et = null;
        target.dialog_mrzpz_mrhk = null;
        target.dialog_mrzpz_mrfjf = null;
        target.dialog_mrzpz_mrzj = null;
        target.dialog_mrzpz_mrhkjsfs = null;
        target.dialog_mrzpz_mjmrzffs = null;
        target.dialog_mrzpz_mjmrzdsq = null;
        target.dialog_mrzpz_switch_qblsjg = null;
        target.dialog_mrzpz_switch_mjlsjg = null;
        target.dialog_mrzpz_switch_zdxrlsjg = null;
        target.dialog_mrzpz_switch_xshkkmjc = null;
        target.dialog_mrzpz_switch_spckcxs = null;
    }
}
