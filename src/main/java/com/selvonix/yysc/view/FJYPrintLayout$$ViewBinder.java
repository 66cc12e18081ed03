/*
 * Wires the three label layouts inside FJYPrintLayout to its fields when ButterKnife.bind runs.
 * Each one is looked up by id and cast to its field's type, and all three are set back to null on
 * unbind. A missing id stops binding with an error naming the field.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

public class FJYPrintLayout$$ViewBinder<T extends FJYPrintLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.fjy_printlayout1 = finder.castView((View) finder.findRequiredView(source, R.id.fjy_printlayout1, "field 'fjy_printlayout1'"), R.id.fjy_printlayout1, "field 'fjy_printlayout1'");
        target.fjy_printlayout2 = finder.castView((View) finder.findRequiredView(source, R.id.fjy_printlayout2, "field 'fjy_printlayout2'"), R.id.fjy_printlayout2, "field 'fjy_printlayout2'");
        target.fjy_printlayout3 = finder.castView((View) finder.findRequiredView(source, R.id.fjy_printlayout3, "field 'fjy_printlayout3'"), R.id.fjy_printlayout3, "field 'fjy_printlayout3'");
    }

    @Override
    public void unbind(T target) {
        target.fjy_printlayout1 = null;
        target.fjy_printlayout2 = null;
        target.fjy_printlayout3 = null;
    }
}
