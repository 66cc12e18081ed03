/*
 * Connects BuyZXFragment's view fields and click handling to its inflated layout. bind looks up
 * each view by id from the given source and casts it into the fragment's matching field. For the
 * ids that need it, bind also installs a DebouncingOnClickListener that forwards the clicked view
 * to the fragment's myClick, which dispatches on the view's id. Five ids are wired only for clicks
 * and get no field. unbind sets every bound field back to null, so bind has to run before the
 * fragment touches any of these fields.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * The bound T extends BuyZXFragment lets bind and unbind assign the fragment's package-private
 * view fields directly, since both classes share a package.
 */
public class BuyZXFragment$$ViewBinder<T extends BuyZXFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each assignment replaces the previous view
    // once its field and listener are set.
    View view;
    // findRequiredView fails with an error that includes this description when the id is missing
    // from the source, so the layout must contain every id referenced here; castView then converts
    // to the field's declared type and uses the same kind of text in its failure message.
    view = finder.findRequiredView(source, R.id.buyzx_qbmj, "field 'buyzx_qbmj' and method 'myClick'");
    target.buyzx_qbmj = finder.castView(view, R.id.buyzx_qbmj, "field 'buyzx_qbmj'");
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-thread pass, so a quick second tap on this or any other
    // debounced view is dropped instead of calling myClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same myClick, so adding a clickable id means wiring
        // it here and also adding a matching case in that method's switch.
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyzx_qsmj, "field 'buyzx_qsmj' and method 'myClick'");
    target.buyzx_qsmj = finder.castView(view, R.id.buyzx_qsmj, "field 'buyzx_qsmj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // Views without a listener, such as the lists, index bar, indicator and totals, are only
    // stored for the fragment to configure itself.
    view = finder.findRequiredView(source, R.id.buyzx_recyclerview, "field 'buyzx_recyclerview'");
    target.buyzx_recyclerview = finder.castView(view, R.id.buyzx_recyclerview, "field 'buyzx_recyclerview'");
    view = finder.findRequiredView(source, R.id.buyzx_numberindex, "field 'buyzx_numberindex'");
    target.buyzx_numberindex = finder.castView(view, R.id.buyzx_numberindex, "field 'buyzx_numberindex'");
    view = finder.findRequiredView(source, R.id.buyzx_indicator, "field 'buyzx_indicator'");
    target.buyzx_indicator = finder.castView(view, R.id.buyzx_indicator, "field 'buyzx_indicator'");
    view = finder.findRequiredView(source, R.id.buyzx_spinner, "field 'buyzx_spinner' and method 'myClick'");
    target.buyzx_spinner = finder.castView(view, R.id.buyzx_spinner, "field 'buyzx_spinner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyzx_starttime, "field 'buyzx_starttime' and method 'myClick'");
    target.buyzx_starttime = finder.castView(view, R.id.buyzx_starttime, "field 'buyzx_starttime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyzx_endtime, "field 'buyzx_endtime' and method 'myClick'");
    target.buyzx_endtime = finder.castView(view, R.id.buyzx_endtime, "field 'buyzx_endtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyzx_starttime_clear, "field 'buyzx_starttime_clear' and method 'myClick'");
    target.buyzx_starttime_clear = finder.castView(view, R.id.buyzx_starttime_clear, "field 'buyzx_starttime_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyzx_endtime_clear, "field 'buyzx_endtime_clear' and method 'myClick'");
    target.buyzx_endtime_clear = finder.castView(view, R.id.buyzx_endtime_clear, "field 'buyzx_endtime_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyzx_danshu, "field 'buyzx_danshu'");
    target.buyzx_danshu = finder.castView(view, R.id.buyzx_danshu, "field 'buyzx_danshu'");
    view = finder.findRequiredView(source, R.id.buyzx_jine, "field 'buyzx_jine'");
    target.buyzx_jine = finder.castView(view, R.id.buyzx_jine, "field 'buyzx_jine'");
    view = finder.findRequiredView(source, R.id.buyzx_order_refreshlayout, "field 'buyzx_order_refreshlayout'");
    target.buyzx_order_refreshlayout = finder.castView(view, R.id.buyzx_order_refreshlayout, "field 'buyzx_order_refreshlayout'");
    view = finder.findRequiredView(source, R.id.buyzx_order_recyclerview, "field 'buyzx_order_recyclerview'");
    target.buyzx_order_recyclerview = finder.castView(view, R.id.buyzx_order_recyclerview, "field 'buyzx_order_recyclerview'");
    view = finder.findRequiredView(source, R.id.buyzx_hk_layout, "field 'buyzx_hk_layout'");
    target.buyzx_hk_layout = finder.castView(view, R.id.buyzx_hk_layout, "field 'buyzx_hk_layout'");
    // The select-all checkbox is clicked through myClick; a CheckBox toggles before its click
    // listener runs, so the handler reads the new state.
    view = finder.findRequiredView(source, R.id.layout_buyzx_sq_choice_all, "field 'layout_buyzx_sq_choice_all' and method 'myClick'");
    target.layout_buyzx_sq_choice_all = finder.castView(view, R.id.layout_buyzx_sq_choice_all, "field 'layout_buyzx_sq_choice_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_buyzx_sq_choice_all_money, "field 'layout_buyzx_sq_choice_all_money'");
    target.layout_buyzx_sq_choice_all_money = finder.castView(view, R.id.layout_buyzx_sq_choice_all_money, "field 'layout_buyzx_sq_choice_all_money'");
    view = finder.findRequiredView(source, R.id.layout_buyzx_sq_choice_all_num, "field 'layout_buyzx_sq_choice_all_num'");
    target.layout_buyzx_sq_choice_all_num = finder.castView(view, R.id.layout_buyzx_sq_choice_all_num, "field 'layout_buyzx_sq_choice_all_num'");
    // This and the next four ids are bound for clicks only; nothing on the fragment holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.buyzx_add, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyzx_qbhk, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyzx_dysz, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_buyzx_sq_hkjl, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_buyzx_sq_hk, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * Clears exactly the eighteen fields that bind assigned; the views keep their click listeners,
   * which still refer to the target.
   */
  @Override
  public void unbind(T target) {
    target.buyzx_qbmj = null;
    target.buyzx_qsmj = null;
    target.buyzx_recyclerview = null;
    target.buyzx_numberindex = null;
    target.buyzx_indicator = null;
    target.buyzx_spinner = null;
    target.buyzx_starttime = null;
    target.buyzx_endtime = null;
    target.buyzx_starttime_clear = null;
    target.buyzx_endtime_clear = null;
    target.buyzx_danshu = null;
    target.buyzx_jine = null;
    target.buyzx_order_refreshlayout = null;
    target.buyzx_order_recyclerview = null;
    target.buyzx_hk_layout = null;
    target.layout_buyzx_sq_choice_all = null;
    target.layout_buyzx_sq_choice_all_money = null;
    target.layout_buyzx_sq_choice_all_num = null;
  }
}
