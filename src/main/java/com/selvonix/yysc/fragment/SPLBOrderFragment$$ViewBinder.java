/*
 * Binds the order fragment's layout to its fields and routes its buttons to one handler. bind()
 * finds each required view by id in the source, casts it to the field's declared type, and stores
 * it on the target. Eight views get a DebouncingOnClickListener, and each one calls
 * target.myClick, which tells the buttons apart by view id. unbind() sets the nine view fields
 * back to null. It does not touch the click listeners. bind() has to run before the fragment uses
 * any of these fields.
 */
package com.selvonix.yysc.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.youth.banner.Banner;
import com.selvonix.yysc.R;

/**
 * T is any SPLBOrderFragment subtype, so the binder can write the fragment's package-private view
 * fields directly.
 */
public class SPLBOrderFragment$$ViewBinder<T extends SPLBOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a stored field and a click target, so the one lookup is reused for the
    // cast and for the listener.
    view = finder.findRequiredView(source, R.id.splb_order_user_ggmj, "field 'splb_order_user_ggmj' and method 'myClick'");
    target.splb_order_user_ggmj = finder.castView(view, R.id.splb_order_user_ggmj, "field 'splb_order_user_ggmj'");
    // Every listener here only forwards to myClick, so new click behaviour belongs in myClick's
    // switch, not in the binder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myClick(clickedView);
      }
    });
    // castView fails at bind time if the layout's view type does not match the field type, such as
    // RecyclerView here.
    target.splb_order_user_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.splb_order_user_recyclerview, "field 'splb_order_user_recyclerview'"), R.id.splb_order_user_recyclerview, "field 'splb_order_user_recyclerview'");
    target.splb_order_banner_print = finder.castView((View) finder.findRequiredView(source, R.id.splb_order_banner_print, "field 'splb_order_banner_print'"), R.id.splb_order_banner_print, "field 'splb_order_banner_print'");
    target.splb_order_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.splb_order_recyclerview, "field 'splb_order_recyclerview'"), R.id.splb_order_recyclerview, "field 'splb_order_recyclerview'");
    target.splb_order_choice_num = finder.castView((View) finder.findRequiredView(source, R.id.splb_order_choice_num, "field 'splb_order_choice_num'"), R.id.splb_order_choice_num, "field 'splb_order_choice_num'");
    target.splb_order_choice_money = finder.castView((View) finder.findRequiredView(source, R.id.splb_order_choice_money, "field 'splb_order_choice_money'"), R.id.splb_order_choice_money, "field 'splb_order_choice_money'");
    target.splb_order_xiadan_layout = finder.castView((View) finder.findRequiredView(source, R.id.splb_order_xiadan_layout, "field 'splb_order_xiadan_layout'"), R.id.splb_order_xiadan_layout, "field 'splb_order_xiadan_layout'");
    target.splb_order_jiesuan_layout = finder.castView((View) finder.findRequiredView(source, R.id.splb_order_jiesuan_layout, "field 'splb_order_jiesuan_layout'"), R.id.splb_order_jiesuan_layout, "field 'splb_order_jiesuan_layout'");
    target.splb_order_xiadan_more_layout = finder.castView((View) finder.findRequiredView(source, R.id.splb_order_xiadan_more_layout, "field 'splb_order_xiadan_more_layout'"), R.id.splb_order_xiadan_more_layout, "field 'splb_order_xiadan_more_layout'");
    // From here on the views are only click targets and are not kept in fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.splb_order_refresh, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.splb_order_choice_all, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.splb_order_jiesuan, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.splb_order_xiadan, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.splb_order_xiadan_more, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.splb_order_xiadan_more_jiesuan, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.splb_order_cundan, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the nine fields that bind assigned; any new bound field needs a
    // matching null here.
    target.splb_order_user_ggmj = null;
    target.splb_order_user_recyclerview = null;
    target.splb_order_banner_print = null;
    target.splb_order_recyclerview = null;
    target.splb_order_choice_num = null;
    target.splb_order_choice_money = null;
    target.splb_order_xiadan_layout = null;
    target.splb_order_jiesuan_layout = null;
    target.splb_order_xiadan_more_layout = null;
  }
}
