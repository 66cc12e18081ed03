/*
 * Copies a fixed set of child views from an inflated PrintLayout6 into its package-private fields,
 * and clears those fields again on unbind. bind is called with the view itself as source, after
 * its layout has been inflated. Each lookup fails through ButterKnife if the id is absent, and
 * each cast fails if the view has the wrong type; both errors use the quoted field description.
 * unbind only drops the references and leaves the view hierarchy as it is.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

/**
 * Generic over T, so the same binder serves PrintLayout6 and any subclass. It can write the fields
 * directly only because they are package-private and this class is in the same package.
 */
public class PrintLayout6$$ViewBinder<T extends PrintLayout6> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup. findRequiredView throws rather than
    // returning null, so the castView that follows never receives a missing view.
    View view;
    view = finder.findRequiredView(source, R.id.print_layout6_pay_state, "field 'print_layout6_pay_state'");
    target.print_layout6_pay_state = finder.castView(view, R.id.print_layout6_pay_state, "field 'print_layout6_pay_state'");
    view = finder.findRequiredView(source, R.id.print_layout6_address, "field 'print_layout6_address'");
    target.print_layout6_address = finder.castView(view, R.id.print_layout6_address, "field 'print_layout6_address'");
    view = finder.findRequiredView(source, R.id.print_layout6_title, "field 'print_layout6_title'");
    target.print_layout6_title = finder.castView(view, R.id.print_layout6_title, "field 'print_layout6_title'");
    view = finder.findRequiredView(source, R.id.print_layout6_seller, "field 'print_layout6_seller'");
    target.print_layout6_seller = finder.castView(view, R.id.print_layout6_seller, "field 'print_layout6_seller'");
    view = finder.findRequiredView(source, R.id.print_layout6_pici, "field 'print_layout6_pici'");
    target.print_layout6_pici = finder.castView(view, R.id.print_layout6_pici, "field 'print_layout6_pici'");
    // The list view is cast to the field's declared type, so the layout element with this id must
    // be that recycler view class or the cast fails at bind time.
    view = finder.findRequiredView(source, R.id.print_layout6_recyclerview, "field 'print_layout6_recyclerview'");
    target.print_layout6_recyclerview = finder.castView(view, R.id.print_layout6_recyclerview, "field 'print_layout6_recyclerview'");
    view = finder.findRequiredView(source, R.id.print_layout6_total, "field 'print_layout6_total'");
    target.print_layout6_total = finder.castView(view, R.id.print_layout6_total, "field 'print_layout6_total'");
    view = finder.findRequiredView(source, R.id.print_layout6_czy, "field 'print_layout6_czy'");
    target.print_layout6_czy = finder.castView(view, R.id.print_layout6_czy, "field 'print_layout6_czy'");
    view = finder.findRequiredView(source, R.id.print_layout6_print_time, "field 'print_layout6_print_time'");
    target.print_layout6_print_time = finder.castView(view, R.id.print_layout6_print_time, "field 'print_layout6_print_time'");
    view = finder.findRequiredView(source, R.id.print_layout6_bzqzqy, "field 'print_layout6_bzqzqy'");
    target.print_layout6_bzqzqy = finder.castView(view, R.id.print_layout6_bzqzqy, "field 'print_layout6_bzqzqy'");
    view = finder.findRequiredView(source, R.id.print_layout6_erweima, "field 'print_layout6_erweima'");
    target.print_layout6_erweima = finder.castView(view, R.id.print_layout6_erweima, "field 'print_layout6_erweima'");
    view = finder.findRequiredView(source, R.id.print_layout6_hint, "field 'print_layout6_hint'");
    target.print_layout6_hint = finder.castView(view, R.id.print_layout6_hint, "field 'print_layout6_hint'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the target drop its view references. A setData call after
    // this would throw on the first field it touches.
    target.print_layout6_pay_state = null;
    target.print_layout6_address = null;
    target.print_layout6_title = null;
    target.print_layout6_seller = null;
    target.print_layout6_pici = null;
    target.print_layout6_recyclerview = null;
    target.print_layout6_total = null;
    target.print_layout6_czy = null;
    target.print_layout6_print_time = null;
    target.print_layout6_bzqzqy = null;
    target.print_layout6_erweima = null;
    target.print_layout6_hint = null;
  }
}
