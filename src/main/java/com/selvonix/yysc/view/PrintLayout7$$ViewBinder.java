/*
 * Binds the seventeen child views of an inflated PrintLayout7 to its package-private fields and
 * releases them on unbind. ButterKnife.bind on the view calls bind with the view as source. Each
 * id is first looked up as a required view, which fails with the quoted field description if the
 * layout lacks it, and is then cast to the field's declared type. unbind sets every reference to
 * null and leaves the views themselves in place.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

/**
 * T may be PrintLayout7 or a subclass. The direct field writes work only because the binder shares
 * the view's package.
 */
public class PrintLayout7$$ViewBinder<T extends PrintLayout7> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. Since findRequiredView throws on a missing id, castView always
    // receives a non-null view.
    View view;
    view = finder.findRequiredView(source, R.id.print_layout7_pay_state, "field 'print_layout7_pay_state'");
    target.print_layout7_pay_state = finder.castView(view, R.id.print_layout7_pay_state, "field 'print_layout7_pay_state'");
    view = finder.findRequiredView(source, R.id.print_layout7_address, "field 'print_layout7_address'");
    target.print_layout7_address = finder.castView(view, R.id.print_layout7_address, "field 'print_layout7_address'");
    view = finder.findRequiredView(source, R.id.print_layout7_title, "field 'print_layout7_title'");
    target.print_layout7_title = finder.castView(view, R.id.print_layout7_title, "field 'print_layout7_title'");
    view = finder.findRequiredView(source, R.id.print_layout7_seller, "field 'print_layout7_seller'");
    target.print_layout7_seller = finder.castView(view, R.id.print_layout7_seller, "field 'print_layout7_seller'");
    view = finder.findRequiredView(source, R.id.print_layout7_pici, "field 'print_layout7_pici'");
    target.print_layout7_pici = finder.castView(view, R.id.print_layout7_pici, "field 'print_layout7_pici'");
    // The product name and specification views exist only in this layout, not in the summary one,
    // and are required like every other id here.
    view = finder.findRequiredView(source, R.id.print_layout7_productname, "field 'print_layout7_productname'");
    target.print_layout7_productname = finder.castView(view, R.id.print_layout7_productname, "field 'print_layout7_productname'");
    view = finder.findRequiredView(source, R.id.print_layout7_guige, "field 'print_layout7_guige'");
    target.print_layout7_guige = finder.castView(view, R.id.print_layout7_guige, "field 'print_layout7_guige'");
    // Cast to the recycler view type the field declares. A layout element of another class fails
    // here at bind time rather than later in setData.
    view = finder.findRequiredView(source, R.id.print_layout7_recyclerview, "field 'print_layout7_recyclerview'");
    target.print_layout7_recyclerview = finder.castView(view, R.id.print_layout7_recyclerview, "field 'print_layout7_recyclerview'");
    view = finder.findRequiredView(source, R.id.print_layout7_junjia, "field 'print_layout7_junjia'");
    target.print_layout7_junjia = finder.castView(view, R.id.print_layout7_junjia, "field 'print_layout7_junjia'");
    view = finder.findRequiredView(source, R.id.print_layout7_zzl, "field 'print_layout7_zzl'");
    target.print_layout7_zzl = finder.castView(view, R.id.print_layout7_zzl, "field 'print_layout7_zzl'");
    view = finder.findRequiredView(source, R.id.print_layout7_zjs, "field 'print_layout7_zjs'");
    target.print_layout7_zjs = finder.castView(view, R.id.print_layout7_zjs, "field 'print_layout7_zjs'");
    view = finder.findRequiredView(source, R.id.print_layout7_zhk, "field 'print_layout7_zhk'");
    target.print_layout7_zhk = finder.castView(view, R.id.print_layout7_zhk, "field 'print_layout7_zhk'");
    view = finder.findRequiredView(source, R.id.print_layout7_czy, "field 'print_layout7_czy'");
    target.print_layout7_czy = finder.castView(view, R.id.print_layout7_czy, "field 'print_layout7_czy'");
    view = finder.findRequiredView(source, R.id.print_layout7_print_time, "field 'print_layout7_print_time'");
    target.print_layout7_print_time = finder.castView(view, R.id.print_layout7_print_time, "field 'print_layout7_print_time'");
    view = finder.findRequiredView(source, R.id.print_layout7_bzqzqy, "field 'print_layout7_bzqzqy'");
    target.print_layout7_bzqzqy = finder.castView(view, R.id.print_layout7_bzqzqy, "field 'print_layout7_bzqzqy'");
    // The QR image is the only field bound as an ImageView; the rest are text views or the list.
    view = finder.findRequiredView(source, R.id.print_layout7_erweima, "field 'print_layout7_erweima'");
    target.print_layout7_erweima = finder.castView(view, R.id.print_layout7_erweima, "field 'print_layout7_erweima'");
    view = finder.findRequiredView(source, R.id.print_layout7_hint, "field 'print_layout7_hint'");
    target.print_layout7_hint = finder.castView(view, R.id.print_layout7_hint, "field 'print_layout7_hint'");
  }

  @Override
  public void unbind(T target) {
    // After this, setData would fail on the first field it dereferences, so unbind belongs after
    // the view is no longer being filled.
    target.print_layout7_pay_state = null;
    target.print_layout7_address = null;
    target.print_layout7_title = null;
    target.print_layout7_seller = null;
    target.print_layout7_pici = null;
    target.print_layout7_productname = null;
    target.print_layout7_guige = null;
    target.print_layout7_recyclerview = null;
    target.print_layout7_junjia = null;
    target.print_layout7_zzl = null;
    target.print_layout7_zjs = null;
    target.print_layout7_zhk = null;
    target.print_layout7_czy = null;
    target.print_layout7_print_time = null;
    target.print_layout7_bzqzqy = null;
    target.print_layout7_erweima = null;
    target.print_layout7_hint = null;
  }
}
