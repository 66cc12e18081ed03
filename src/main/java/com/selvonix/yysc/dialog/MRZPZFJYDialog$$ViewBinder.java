/*
 * Binder for the two-switch dialog. bind stores both SwitchButton views on the target and sends
 * cancel and submit clicks to target.myClick through debouncing listeners. unbind clears only the
 * two fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.selvonix.yysc.R;

public class MRZPZFJYDialog$$ViewBinder<T extends MRZPZFJYDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView and castView throw if the id is missing or the view is not a
        // SwitchButton. The quoted text only names the field in that error.
        target.dialog_mrzpz_switch_znpp = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_switch_znpp, "field 'dialog_mrzpz_switch_znpp'"), R.id.dialog_mrzpz_switch_znpp, "field 'dialog_mrzpz_switch_znpp'");
        target.dialog_mrzpz_switch_zdqd = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.dialog_mrzpz_switch_zdqd, "field 'dialog_mrzpz_switch_zdqd'"), R.id.dialog_mrzpz_switch_zdqd, "field 'dialog_mrzpz_switch_zdqd'");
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
        // After this the target's switch fields are null, so the dialog must not read them again.
        target.dialog_mrzpz_switch_znpp = null;
        target.dialog_mrzpz_switch_zdqd = null;
    }
}
