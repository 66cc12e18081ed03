/*
 * Connects SJZXZhiChuDialog to its layout. bind fills thirteen fields: three clickable tab rows,
 * each with a title, a count and an amount text, plus the view pager. Each lookup goes through
 * findRequiredView, which fails with the quoted description if the id is missing from the layout.
 * The three tab rows and the close button all send taps to the dialog's single myClick, which
 * tells them apart by view id. unbind nulls the thirteen fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SJZXZhiChuDialog$$ViewBinder<T extends SJZXZhiChuDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tab row is both stored in a field and given a click handler, so the looked-up view is
    // cast and then reused for setOnClickListener before view is reassigned.
    view = finder.findRequiredView(source, R.id.sjzx_zhichu_huozhu_layout, "field 'sjzx_zhichu_huozhu_layout' and method 'myClick'");
    target.sjzx_zhichu_huozhu_layout = finder.castView(view, R.id.sjzx_zhichu_huozhu_layout, "field 'sjzx_zhichu_huozhu_layout'");
    // DebouncingOnClickListener ignores a tap that follows another too quickly, so rapid repeated
    // taps are not all forwarded to myClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_zhichu_huozhu_title, "field 'sjzx_zhichu_huozhu_title'");
    target.sjzx_zhichu_huozhu_title = finder.castView(view, R.id.sjzx_zhichu_huozhu_title, "field 'sjzx_zhichu_huozhu_title'");
    view = finder.findRequiredView(source, R.id.sjzx_zhichu_huozhu_bishu, "field 'sjzx_zhichu_huozhu_bishu'");
    target.sjzx_zhichu_huozhu_bishu = finder.castView(view, R.id.sjzx_zhichu_huozhu_bishu, "field 'sjzx_zhichu_huozhu_bishu'");
    view = finder.findRequiredView(source, R.id.sjzx_zhichu_huozhu_jine, "field 'sjzx_zhichu_huozhu_jine'");
    target.sjzx_zhichu_huozhu_jine = finder.castView(view, R.id.sjzx_zhichu_huozhu_jine, "field 'sjzx_zhichu_huozhu_jine'");
    // Same pattern as the first tab row; myClick maps this row's id to pager page 1.
    view = finder.findRequiredView(source, R.id.sjzx_zhichu_dangkou_layout, "field 'sjzx_zhichu_dangkou_layout' and method 'myClick'");
    target.sjzx_zhichu_dangkou_layout = finder.castView(view, R.id.sjzx_zhichu_dangkou_layout, "field 'sjzx_zhichu_dangkou_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_zhichu_dangkou_title, "field 'sjzx_zhichu_dangkou_title'");
    target.sjzx_zhichu_dangkou_title = finder.castView(view, R.id.sjzx_zhichu_dangkou_title, "field 'sjzx_zhichu_dangkou_title'");
    view = finder.findRequiredView(source, R.id.sjzx_zhichu_dangkou_bishu, "field 'sjzx_zhichu_dangkou_bishu'");
    target.sjzx_zhichu_dangkou_bishu = finder.castView(view, R.id.sjzx_zhichu_dangkou_bishu, "field 'sjzx_zhichu_dangkou_bishu'");
    view = finder.findRequiredView(source, R.id.sjzx_zhichu_dangkou_jine, "field 'sjzx_zhichu_dangkou_jine'");
    target.sjzx_zhichu_dangkou_jine = finder.castView(view, R.id.sjzx_zhichu_dangkou_jine, "field 'sjzx_zhichu_dangkou_jine'");
    // Third tab row; myClick maps it to pager page 2.
    view = finder.findRequiredView(source, R.id.sjzx_zhichu_tuiyajin_layout, "field 'sjzx_zhichu_tuiyajin_layout' and method 'myClick'");
    target.sjzx_zhichu_tuiyajin_layout = finder.castView(view, R.id.sjzx_zhichu_tuiyajin_layout, "field 'sjzx_zhichu_tuiyajin_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_zhichu_tuiyajin_title, "field 'sjzx_zhichu_tuiyajin_title'");
    target.sjzx_zhichu_tuiyajin_title = finder.castView(view, R.id.sjzx_zhichu_tuiyajin_title, "field 'sjzx_zhichu_tuiyajin_title'");
    view = finder.findRequiredView(source, R.id.sjzx_zhichu_tuiyajin_bishu, "field 'sjzx_zhichu_tuiyajin_bishu'");
    target.sjzx_zhichu_tuiyajin_bishu = finder.castView(view, R.id.sjzx_zhichu_tuiyajin_bishu, "field 'sjzx_zhichu_tuiyajin_bishu'");
    view = finder.findRequiredView(source, R.id.sjzx_zhichu_tuiyajin_jine, "field 'sjzx_zhichu_tuiyajin_jine'");
    target.sjzx_zhichu_tuiyajin_jine = finder.castView(view, R.id.sjzx_zhichu_tuiyajin_jine, "field 'sjzx_zhichu_tuiyajin_jine'");
    // The pager holds the three list pages that the tab rows switch between.
    view = finder.findRequiredView(source, R.id.sjzx_zhichu_viewpager, "field 'sjzx_zhichu_viewpager'");
    target.sjzx_zhichu_viewpager = finder.castView(view, R.id.sjzx_zhichu_viewpager, "field 'sjzx_zhichu_viewpager'");
    // Close button: method binding only, with no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.dialog_sjzx_zhichu_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind; the click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.sjzx_zhichu_huozhu_layout = null;
    target.sjzx_zhichu_huozhu_title = null;
    target.sjzx_zhichu_huozhu_bishu = null;
    target.sjzx_zhichu_huozhu_jine = null;
    target.sjzx_zhichu_dangkou_layout = null;
    target.sjzx_zhichu_dangkou_title = null;
    target.sjzx_zhichu_dangkou_bishu = null;
    target.sjzx_zhichu_dangkou_jine = null;
    target.sjzx_zhichu_tuiyajin_layout = null;
    target.sjzx_zhichu_tuiyajin_title = null;
    target.sjzx_zhichu_tuiyajin_bishu = null;
    target.sjzx_zhichu_tuiyajin_jine = null;
    target.sjzx_zhichu_viewpager = null;
  }
}
