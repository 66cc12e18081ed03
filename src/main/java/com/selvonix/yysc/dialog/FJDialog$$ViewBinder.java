/*
 * Wires FJDialog to its dialog_fj layout. bind looks up each view by id through the Finder for
 * source, casts it into the matching field of the target, and attaches debounced click listeners
 * that all call the target's single myClick(View), which tells the views apart by id. Six views
 * get such a listener: dialog_fj_quehuo and dialog_fj_quehuochexiao are also stored in fields,
 * while dialog_fj_layout, dialog_fj_dbfj, dialog_fj_qdfj and dialog_fj_close are bound for clicks
 * only. unbind clears the nine stored fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;
import com.selvonix.yysc.view.FJEditText;
import com.selvonix.yysc.view.Keyboard;

public class FJDialog$$ViewBinder<T extends FJDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when an id is absent from the inflated layout, and castView
        // throws when the view is not of the field's type. A layout change that drops or retypes
        // one of these views therefore fails here, at bind time, rather than as a later null.
        view = (View) finder.findRequiredView(source, R.id.dialog_fj_title, "field 'dialog_fj_title'");
        target.dialog_fj_title = (TextView) finder.castView(view, R.id.dialog_fj_title, "field 'dialog_fj_title'");
        view = (View) finder.findRequiredView(source, R.id.dialog_fj_recyclerview, "field 'dialog_fj_recyclerview'");
        target.dialog_fj_recyclerview = (RecyclerView) finder.castView(view, R.id.dialog_fj_recyclerview, "field 'dialog_fj_recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.dialog_fj_quehuo, "field 'dialog_fj_quehuo' and method 'myClick'");
        target.dialog_fj_quehuo = (TextView) finder.castView(view, R.id.dialog_fj_quehuo, "field 'dialog_fj_quehuo'");
        // DebouncingOnClickListener drops a repeated tap that arrives before the previous one has
        // been handled, so a double tap does not run myClick twice; this matters for the buttons
        // whose handlers post network requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_fj_quehuochexiao, "field 'dialog_fj_quehuochexiao' and method 'myClick'");
        target.dialog_fj_quehuochexiao = (TextView) finder.castView(view, R.id.dialog_fj_quehuochexiao, "field 'dialog_fj_quehuochexiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_fj_haisheng, "field 'dialog_fj_haisheng'");
        target.dialog_fj_haisheng = (TextView) finder.castView(view, R.id.dialog_fj_haisheng, "field 'dialog_fj_haisheng'");
        view = (View) finder.findRequiredView(source, R.id.dialog_fj_dfj, "field 'dialog_fj_dfj'");
        target.dialog_fj_dfj = (TextView) finder.castView(view, R.id.dialog_fj_dfj, "field 'dialog_fj_dfj'");
        view = (View) finder.findRequiredView(source, R.id.dialog_fj_weight, "field 'dialog_fj_weight'");
        target.dialog_fj_weight = (FJEditText) finder.castView(view, R.id.dialog_fj_weight, "field 'dialog_fj_weight'");
        view = (View) finder.findRequiredView(source, R.id.dialog_fj_num, "field 'dialog_fj_num'");
        target.dialog_fj_num = (FJEditText) finder.castView(view, R.id.dialog_fj_num, "field 'dialog_fj_num'");
        view = (View) finder.findRequiredView(source, R.id.dialog_fj_keyboard, "field 'dialog_fj_keyboard'");
        target.dialog_fj_keyboard = (Keyboard) finder.castView(view, R.id.dialog_fj_keyboard, "field 'dialog_fj_keyboard'");
        // These four ids carry only a click handler, so no field is assigned and unbind has
        // nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.dialog_fj_layout, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_fj_dbfj, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_fj_qdfj, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_fj_close, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
    }

    /**
     * Only the nine stored fields are nulled; the click listeners attached in bind are not removed
     * here.
     */
    @Override
    public void unbind(T target) {
        target.dialog_fj_title = null;
        target.dialog_fj_recyclerview = null;
        target.dialog_fj_quehuo = null;
        target.dialog_fj_quehuochexiao = null;
        target.dialog_fj_haisheng = null;
        target.dialog_fj_dfj = null;
        target.dialog_fj_weight = null;
        target.dialog_fj_num = null;
        target.dialog_fj_keyboard = null;
    }
}
