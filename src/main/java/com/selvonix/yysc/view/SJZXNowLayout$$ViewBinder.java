/*
 * Binds the views of an inflated SJZXNowLayout to its package-private fields and sends clicks on
 * its row layouts to the target's single myClick handler. bind is run through
 * ButterKnife.bind(this) in the layout's init, after the layout resource has been inflated into
 * the target. Every lookup uses findRequiredView, so a layout that lacks any listed id makes
 * binding fail with the given description instead of leaving a field null. unbind later clears the
 * same set of fields that bind assigned.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * T is bounded by SJZXNowLayout so bind can write that class's package-private fields directly,
 * which is also why this binder sits in the same package as the layout.
 */
public class SJZXNowLayout$$ViewBinder<T extends SJZXNowLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference for ids that need both a field and a click listener; it is reassigned
    // before each such block, and the listener closes over target, never over this variable.
    View view;
    // The description string only feeds ButterKnife's error message, naming both the field and the
    // method that needed this id.
    view = finder.findRequiredView(source, R.id.sjzx_dbss_layout, "field 'sjzx_dbss_layout' and method 'myClick'");
    // castView converts the found View to the field's declared type, here LinearLayout; a view of
    // another type fails at this point with the field description.
    target.sjzx_dbss_layout = finder.castView(view, R.id.sjzx_dbss_layout, "field 'sjzx_dbss_layout'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // myClick switches on v.getId(), so the same handler serves every clickable id bound in
        // this method.
        target.myClick(v);
      }
    });
    // Display-only views from here on get a field but no listener; find and cast are folded into
    // one statement because the View is not needed again.
    target.sjzx_dbss_tv = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbss_tv, "field 'sjzx_dbss_tv'"), R.id.sjzx_dbss_tv, "field 'sjzx_dbss_tv'");
    target.sjzx_dbkd_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbkd_num, "field 'sjzx_dbkd_num'"), R.id.sjzx_dbkd_num, "field 'sjzx_dbkd_num'");
    target.sjzx_dbkd_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbkd_money, "field 'sjzx_dbkd_money'"), R.id.sjzx_dbkd_money, "field 'sjzx_dbkd_money'");
    target.sjzx_dbsk_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbsk_num, "field 'sjzx_dbsk_num'"), R.id.sjzx_dbsk_num, "field 'sjzx_dbsk_num'");
    target.sjzx_dbsk_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbsk_money, "field 'sjzx_dbsk_money'"), R.id.sjzx_dbsk_money, "field 'sjzx_dbsk_money'");
    target.sjzx_dbsq_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbsq_num, "field 'sjzx_dbsq_num'"), R.id.sjzx_dbsq_num, "field 'sjzx_dbsq_num'");
    target.sjzx_dbsq_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbsq_money, "field 'sjzx_dbsq_money'"), R.id.sjzx_dbsq_money, "field 'sjzx_dbsq_money'");
    target.sjzx_dbhk_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbhk_num, "field 'sjzx_dbhk_num'"), R.id.sjzx_dbhk_num, "field 'sjzx_dbhk_num'");
    target.sjzx_dbhk_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbhk_money, "field 'sjzx_dbhk_money'"), R.id.sjzx_dbhk_money, "field 'sjzx_dbhk_money'");
    target.sjzx_dbzc_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbzc_num, "field 'sjzx_dbzc_num'"), R.id.sjzx_dbzc_num, "field 'sjzx_dbzc_num'");
    target.sjzx_dbzc_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbzc_money, "field 'sjzx_dbzc_money'"), R.id.sjzx_dbzc_money, "field 'sjzx_dbzc_money'");
    target.sjzx_dbxg_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbxg_num, "field 'sjzx_dbxg_num'"), R.id.sjzx_dbxg_num, "field 'sjzx_dbxg_num'");
    target.sjzx_dbzf_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbzf_num, "field 'sjzx_dbzf_num'"), R.id.sjzx_dbzf_num, "field 'sjzx_dbzf_num'");
    target.sjzx_hkjs_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_hkjs_num, "field 'sjzx_hkjs_num'"), R.id.sjzx_hkjs_num, "field 'sjzx_hkjs_num'");
    target.sjzx_hkjs_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_hkjs_money, "field 'sjzx_hkjs_money'"), R.id.sjzx_hkjs_money, "field 'sjzx_hkjs_money'");
    target.sjzx_lkhdd_renshu = finder.castView(finder.findRequiredView(source, R.id.sjzx_lkhdd_renshu, "field 'sjzx_lkhdd_renshu'"), R.id.sjzx_lkhdd_renshu, "field 'sjzx_lkhdd_renshu'");
    target.sjzx_lkhdd_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_lkhdd_money, "field 'sjzx_lkhdd_money'"), R.id.sjzx_lkhdd_money, "field 'sjzx_lkhdd_money'");
    target.sjzx_xkhdd_renshu = finder.castView(finder.findRequiredView(source, R.id.sjzx_xkhdd_renshu, "field 'sjzx_xkhdd_renshu'"), R.id.sjzx_xkhdd_renshu, "field 'sjzx_xkhdd_renshu'");
    target.sjzx_xkhdd_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_xkhdd_money, "field 'sjzx_xkhdd_money'"), R.id.sjzx_xkhdd_money, "field 'sjzx_xkhdd_money'");
    // The total and per-payment money fields are filled by getTatolData; the matching row layouts
    // are bound separately below for clicks only.
    target.sjzx_heji_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_heji_money, "field 'sjzx_heji_money'"), R.id.sjzx_heji_money, "field 'sjzx_heji_money'");
    target.sjzx_xianjin_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_xianjin_money, "field 'sjzx_xianjin_money'"), R.id.sjzx_xianjin_money, "field 'sjzx_xianjin_money'");
    target.sjzx_weixin_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_weixin_money, "field 'sjzx_weixin_money'"), R.id.sjzx_weixin_money, "field 'sjzx_weixin_money'");
    target.sjzx_zhifubao_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_zhifubao_money, "field 'sjzx_zhifubao_money'"), R.id.sjzx_zhifubao_money, "field 'sjzx_zhifubao_money'");
    target.sjzx_yinlian_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_yinlian_money, "field 'sjzx_yinlian_money'"), R.id.sjzx_yinlian_money, "field 'sjzx_yinlian_money'");
    target.sjzx_qita_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_qita_money, "field 'sjzx_qita_money'"), R.id.sjzx_qita_money, "field 'sjzx_qita_money'");
    // Both sjzx_dbss_money and sjzx_dbsj_money are written by the layout, the second through
    // jisuan after optional items are subtracted.
    target.sjzx_dbss_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbss_money, "field 'sjzx_dbss_money'"), R.id.sjzx_dbss_money, "field 'sjzx_dbss_money'");
    target.sjzx_dbsj_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbsj_money, "field 'sjzx_dbsj_money'"), R.id.sjzx_dbsj_money, "field 'sjzx_dbsj_money'");
    // The RecyclerView is needed as a field because init attaches the layout manager and adapter
    // to it right after binding.
    target.sjzx_recyclerview = finder.castView(finder.findRequiredView(source, R.id.sjzx_recyclerview, "field 'sjzx_recyclerview'"), R.id.sjzx_recyclerview, "field 'sjzx_recyclerview'");
    // sjzx_jiaozhang is kept as a field as well as made clickable, since choiceUser toggles its
    // visibility when the selected user changes.
    view = finder.findRequiredView(source, R.id.sjzx_jiaozhang, "field 'sjzx_jiaozhang' and method 'myClick'");
    target.sjzx_jiaozhang = finder.castView(view, R.id.sjzx_jiaozhang, "field 'sjzx_jiaozhang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // From here on each id gets only a listener and no field, so the layout can tell these views
    // apart solely by their ids inside myClick.
    view = finder.findRequiredView(source, R.id.sjzx_lsjzjl, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // A click here makes myClick open the additive-item dialog, but only once the totals have
    // loaded.
    view = finder.findRequiredView(source, R.id.sjzx_pzwxsjfyx_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // Clicks on the per-category rows go to myClick, where each id opens its own dialog, detail
    // request or fragment.
    view = finder.findRequiredView(source, R.id.sjzx_dbkd_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_dbsk_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_dbsq_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_dbhk_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_dbzc_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // myClick has no default branch, so adding a clickable id here without a matching case there
    // leaves the click doing nothing.
    view = finder.findRequiredView(source, R.id.sjzx_dbxg_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_dbzf_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_hkjs_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_lkhdd_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_xkhdd_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // The payment rows below, from total through the last one, all lead to the same fragment type
    // in myClick, which differs only in the payment mode passed.
    view = finder.findRequiredView(source, R.id.sjzx_heji_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_xianjin_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_weixin_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_zhifubao_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_yinlian_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // This is the last clickable id; listeners are attached in the same order the rows are handled
    // in myClick, though the order itself does not matter.
    view = finder.findRequiredView(source, R.id.sjzx_qita_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  /**
   * unbind resets only the fields; click listeners stay set on the views, so a click after unbind
   * still reaches myClick and must not rely on these fields.
   */
  @Override
  public void unbind(T target) {
    // Nulling the fields releases the target's references to the view tree, so any code that runs
    // after this must not touch them.
    target.sjzx_dbss_layout = null;
    target.sjzx_dbss_tv = null;
    target.sjzx_dbkd_num = null;
    target.sjzx_dbkd_money = null;
    target.sjzx_dbsk_num = null;
    target.sjzx_dbsk_money = null;
    target.sjzx_dbsq_num = null;
    target.sjzx_dbsq_money = null;
    target.sjzx_dbhk_num = null;
    target.sjzx_dbhk_money = null;
    target.sjzx_dbzc_num = null;
    target.sjzx_dbzc_money = null;
    target.sjzx_dbxg_num = null;
    target.sjzx_dbzf_num = null;
    target.sjzx_hkjs_num = null;
    target.sjzx_hkjs_money = null;
    target.sjzx_lkhdd_renshu = null;
    target.sjzx_lkhdd_money = null;
    target.sjzx_xkhdd_renshu = null;
    target.sjzx_xkhdd_money = null;
    target.sjzx_heji_money = null;
    target.sjzx_xianjin_money = null;
    target.sjzx_weixin_money = null;
    target.sjzx_zhifubao_money = null;
    target.sjzx_yinlian_money = null;
    target.sjzx_qita_money = null;
    target.sjzx_dbss_money = null;
    target.sjzx_dbsj_money = null;
    // The RecyclerView reference is cleared like the others, though its adapter and layout manager
    // are left attached.
    target.sjzx_recyclerview = null;
    target.sjzx_jiaozhang = null;
  }
}
