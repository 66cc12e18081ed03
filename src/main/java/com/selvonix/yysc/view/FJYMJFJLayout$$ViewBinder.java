/*
 * ButterKnife view binder for FJYMJFJLayout. bind looks up each view by id in the source and casts
 * it into the matching field of the layout. Clicks on fjy_mjfj_choice_all and fjy_mjfj_gxhplcz are
 * routed to the layout's myClick. unbind clears the same fields again.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.youth.banner.Banner;
import com.selvonix.yysc.R;

public class FJYMJFJLayout$$ViewBinder<T extends FJYMJFJLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so every id here must exist in R.layout.layout_fjy_mjfj as inflated before
    // ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.fjy_mjfj_choice_all, "field 'fjy_mjfj_choice_all' and method 'myClick'");
    target.fjy_mjfj_choice_all = finder.castView(view, R.id.fjy_mjfj_choice_all, "field 'fjy_mjfj_choice_all'");
    // DebouncingOnClickListener drops a click that follows another too quickly. Both clickable
    // views share myClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myClick(clickedView);
      }
    });
    // From here on the views only get their fields and no listener. FJYMJFJLayout attaches its own
    // listeners to the search box, banner and grid after binding.
    view = finder.findRequiredView(source, R.id.fjy_mjfj_title, "field 'fjy_mjfj_title'");
    target.fjy_mjfj_title = finder.castView(view, R.id.fjy_mjfj_title, "field 'fjy_mjfj_title'");
    view = finder.findRequiredView(source, R.id.fjy_mjfj_product_search, "field 'fjy_mjfj_product_search'");
    target.fjy_mjfj_product_search = finder.castView(view, R.id.fjy_mjfj_product_search, "field 'fjy_mjfj_product_search'");
    view = finder.findRequiredView(source, R.id.fjy_mjfj_zdqd, "field 'fjy_mjfj_zdqd'");
    target.fjy_mjfj_zdqd = finder.castView(view, R.id.fjy_mjfj_zdqd, "field 'fjy_mjfj_zdqd'");
    view = finder.findRequiredView(source, R.id.fjy_mjfj_gxhplcz_banner, "field 'fjy_mjfj_gxhplcz_banner'");
    target.fjy_mjfj_gxhplcz_banner = finder.castView(view, R.id.fjy_mjfj_gxhplcz_banner, "field 'fjy_mjfj_gxhplcz_banner'");
    view = finder.findRequiredView(source, R.id.fjy_mjfj_gxhplcz, "field 'fjy_mjfj_gxhplcz' and method 'myClick'");
    target.fjy_mjfj_gxhplcz = finder.castView(view, R.id.fjy_mjfj_gxhplcz, "field 'fjy_mjfj_gxhplcz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fjy_mjfj_ddzs_num, "field 'fjy_mjfj_ddzs_num'");
    target.fjy_mjfj_ddzs_num = finder.castView(view, R.id.fjy_mjfj_ddzs_num, "field 'fjy_mjfj_ddzs_num'");
    view = finder.findRequiredView(source, R.id.fjy_mjfj_yfj_num, "field 'fjy_mjfj_yfj_num'");
    target.fjy_mjfj_yfj_num = finder.castView(view, R.id.fjy_mjfj_yfj_num, "field 'fjy_mjfj_yfj_num'");
    view = finder.findRequiredView(source, R.id.fjy_mjfj_wfj_num, "field 'fjy_mjfj_wfj_num'");
    target.fjy_mjfj_wfj_num = finder.castView(view, R.id.fjy_mjfj_wfj_num, "field 'fjy_mjfj_wfj_num'");
    view = finder.findRequiredView(source, R.id.fjy_mjfj_qh_num, "field 'fjy_mjfj_qh_num'");
    target.fjy_mjfj_qh_num = finder.castView(view, R.id.fjy_mjfj_qh_num, "field 'fjy_mjfj_qh_num'");
    view = finder.findRequiredView(source, R.id.fjy_mjfj_recyclerview, "field 'fjy_mjfj_recyclerview'");
    target.fjy_mjfj_recyclerview = finder.castView(view, R.id.fjy_mjfj_recyclerview, "field 'fjy_mjfj_recyclerview'");
  }

  /**
   * Nulls exactly the eleven fields that bind assigns, so the layout must be bound again before it
   * touches any of them.
   */
  @Override
  public void unbind(T target) {
    target.fjy_mjfj_choice_all = null;
    target.fjy_mjfj_title = null;
    target.fjy_mjfj_product_search = null;
    target.fjy_mjfj_zdqd = null;
    target.fjy_mjfj_gxhplcz_banner = null;
    target.fjy_mjfj_gxhplcz = null;
    target.fjy_mjfj_ddzs_num = null;
    target.fjy_mjfj_yfj_num = null;
    target.fjy_mjfj_wfj_num = null;
    target.fjy_mjfj_qh_num = null;
    target.fjy_mjfj_recyclerview = null;
  }
}
