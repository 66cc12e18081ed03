/*
 * Connects each widget field of a PrintLayout4 to the view with the matching id in the layout
 * inflated into it, and clears those fields again. PrintLayout4.init triggers bind through
 * ButterKnife.bind(this), which walks the ids in a fixed order. For each id it finds the view as a
 * required view, casts it to the field's declared type and stores it on the target. The title view
 * also receives a click listener that calls back into the target. unbind undoes only the field
 * assignments and leaves that listener on the title view.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * Typed on T extends PrintLayout4, so one binder also serves subclasses. The fields written here
 * are assigned directly from this package, so each must stay non-private in PrintLayout4.
 */
public class PrintLayout4$$ViewBinder<T extends PrintLayout4> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup searches source, which is the PrintLayout4 itself here, so every id must exist in
   * the layout already inflated into it. findRequiredView throws if an id is absent, and castView
   * throws if the view is not of the expected class. The quoted description names the field in
   * that error. A layout edit that drops or retypes any of these views therefore fails during
   * construction instead of leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries the found view from the find call to the cast call.
    View view;
    view = finder.findRequiredView(source, R.id.print_layout3_pay_state, "field 'print_layout3_pay_state'");
    target.print_layout3_pay_state = (TextView) finder.castView(view, R.id.print_layout3_pay_state, "field 'print_layout3_pay_state'");
    view = finder.findRequiredView(source, R.id.print_layout3_kaipiaoren, "field 'print_layout3_kaipiaoren'");
    target.print_layout3_kaipiaoren = (TextView) finder.castView(view, R.id.print_layout3_kaipiaoren, "field 'print_layout3_kaipiaoren'");
    view = finder.findRequiredView(source, R.id.print_layout3_danhao, "field 'print_layout3_danhao'");
    target.print_layout3_danhao = (TextView) finder.castView(view, R.id.print_layout3_danhao, "field 'print_layout3_danhao'");
    view = finder.findRequiredView(source, R.id.print_layout3_address, "field 'print_layout3_address'");
    target.print_layout3_address = (TextView) finder.castView(view, R.id.print_layout3_address, "field 'print_layout3_address'");
    // The description names both the field and myClick because this one view serves two bindings.
    // The same view object is used for the cast and for the listener below.
    view = finder.findRequiredView(source, R.id.print_layout3_title, "field 'print_layout3_title' and method 'myClick'");
    target.print_layout3_title = (TextView) finder.castView(view, R.id.print_layout3_title, "field 'print_layout3_title'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener routes clicks through doClick and drops further clicks that
        // arrive in quick succession, so a rapid double tap on the title reaches myClick once.
        @Override
        public void doClick(View clicked) {
          // target is final so the anonymous listener can capture it. myClick hides the whole
          // layout when the clicked id is the title's id.
          target.myClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.print_layout3_buyer, "field 'print_layout3_buyer'");
    target.print_layout3_buyer = (TextView) finder.castView(view, R.id.print_layout3_buyer, "field 'print_layout3_buyer'");
    view = finder.findRequiredView(source, R.id.print_layout3_mjdh, "field 'print_layout3_mjdh'");
    target.print_layout3_mjdh = (TextView) finder.castView(view, R.id.print_layout3_mjdh, "field 'print_layout3_mjdh'");
    view = finder.findRequiredView(source, R.id.print_layout3_head_zljs, "field 'print_layout3_head_zljs'");
    target.print_layout3_head_zljs = (TextView) finder.castView(view, R.id.print_layout3_head_zljs, "field 'print_layout3_head_zljs'");
    view = finder.findRequiredView(source, R.id.print_layout3_head_huokuan, "field 'print_layout3_head_huokuan'");
    target.print_layout3_head_huokuan = (TextView) finder.castView(view, R.id.print_layout3_head_huokuan, "field 'print_layout3_head_huokuan'");
    // MaxRecyclerView is resolved from this package, since it is not imported. The cast must match
    // the field type declared in PrintLayout4, or castView fails.
    view = finder.findRequiredView(source, R.id.print_layout3_recyclerview, "field 'print_layout3_recyclerview'");
    target.print_layout3_recyclerview = (MaxRecyclerView) finder.castView(view, R.id.print_layout3_recyclerview, "field 'print_layout3_recyclerview'");
    view = finder.findRequiredView(source, R.id.print_layout3_list_layout, "field 'print_layout3_list_layout'");
    target.print_layout3_list_layout = (LinearLayout) finder.castView(view, R.id.print_layout3_list_layout, "field 'print_layout3_list_layout'");
    view = finder.findRequiredView(source, R.id.print_layout3_notes, "field 'print_layout3_notes'");
    target.print_layout3_notes = (TextView) finder.castView(view, R.id.print_layout3_notes, "field 'print_layout3_notes'");
    view = finder.findRequiredView(source, R.id.print_layout3_duoshou, "field 'print_layout3_duoshou'");
    target.print_layout3_duoshou = (TextView) finder.castView(view, R.id.print_layout3_duoshou, "field 'print_layout3_duoshou'");
    view = finder.findRequiredView(source, R.id.print_layout3_lssq, "field 'print_layout3_lssq'");
    target.print_layout3_lssq = (TextView) finder.castView(view, R.id.print_layout3_lssq, "field 'print_layout3_lssq'");
    view = finder.findRequiredView(source, R.id.print_layout3_zjs, "field 'print_layout3_zjs'");
    target.print_layout3_zjs = (TextView) finder.castView(view, R.id.print_layout3_zjs, "field 'print_layout3_zjs'");
    view = finder.findRequiredView(source, R.id.print_layout3_total, "field 'print_layout3_total'");
    target.print_layout3_total = (TextView) finder.castView(view, R.id.print_layout3_total, "field 'print_layout3_total'");
    // The only ImageView in the set. PrintLayout4 either fills it with a QR bitmap or hides it.
    view = finder.findRequiredView(source, R.id.print_layout3_erweima, "field 'print_layout3_erweima'");
    target.print_layout3_erweima = (ImageView) finder.castView(view, R.id.print_layout3_erweima, "field 'print_layout3_erweima'");
    view = finder.findRequiredView(source, R.id.print_layout3_pay_type, "field 'print_layout3_pay_type'");
    target.print_layout3_pay_type = (TextView) finder.castView(view, R.id.print_layout3_pay_type, "field 'print_layout3_pay_type'");
    view = finder.findRequiredView(source, R.id.print_layout3_pay_time, "field 'print_layout3_pay_time'");
    target.print_layout3_pay_time = (TextView) finder.castView(view, R.id.print_layout3_pay_time, "field 'print_layout3_pay_time'");
    view = finder.findRequiredView(source, R.id.print_layout3_print_time, "field 'print_layout3_print_time'");
    target.print_layout3_print_time = (TextView) finder.castView(view, R.id.print_layout3_print_time, "field 'print_layout3_print_time'");
    view = finder.findRequiredView(source, R.id.print_layout3_store_headname, "field 'print_layout3_store_headname'");
    target.print_layout3_store_headname = (TextView) finder.castView(view, R.id.print_layout3_store_headname, "field 'print_layout3_store_headname'");
    view = finder.findRequiredView(source, R.id.print_layout3_kaipiaoren_name, "field 'print_layout3_kaipiaoren_name'");
    target.print_layout3_kaipiaoren_name = (TextView) finder.castView(view, R.id.print_layout3_kaipiaoren_name, "field 'print_layout3_kaipiaoren_name'");
    view = finder.findRequiredView(source, R.id.print_layout3_store_headphone, "field 'print_layout3_store_headphone'");
    target.print_layout3_store_headphone = (TextView) finder.castView(view, R.id.print_layout3_store_headphone, "field 'print_layout3_store_headphone'");
    view = finder.findRequiredView(source, R.id.print_layout3_kaipiaoren_phone, "field 'print_layout3_kaipiaoren_phone'");
    target.print_layout3_kaipiaoren_phone = (TextView) finder.castView(view, R.id.print_layout3_kaipiaoren_phone, "field 'print_layout3_kaipiaoren_phone'");
    view = finder.findRequiredView(source, R.id.print_layout3_address_detail, "field 'print_layout3_address_detail'");
    target.print_layout3_address_detail = (TextView) finder.castView(view, R.id.print_layout3_address_detail, "field 'print_layout3_address_detail'");
    view = finder.findRequiredView(source, R.id.print_layout3_hint, "field 'print_layout3_hint'");
    target.print_layout3_hint = (TextView) finder.castView(view, R.id.print_layout3_hint, "field 'print_layout3_hint'");
    // PrintLayout4 sets this container's visibility from config and from a computed amount. The
    // next two fields receive that amount's text.
    view = finder.findRequiredView(source, R.id.print_layout3_zsq_layout, "field 'print_layout3_zsq_layout'");
    target.print_layout3_zsq_layout = (LinearLayout) finder.castView(view, R.id.print_layout3_zsq_layout, "field 'print_layout3_zsq_layout'");
    view = finder.findRequiredView(source, R.id.print_layout3_zsq_time, "field 'print_layout3_zsq_time'");
    target.print_layout3_zsq_time = (TextView) finder.castView(view, R.id.print_layout3_zsq_time, "field 'print_layout3_zsq_time'");
    view = finder.findRequiredView(source, R.id.print_layout3_zsq_money, "field 'print_layout3_zsq_money'");
    target.print_layout3_zsq_money = (TextView) finder.castView(view, R.id.print_layout3_zsq_money, "field 'print_layout3_zsq_money'");
  }

  /**
   * Drops every reference that bind stored, so the target no longer holds the views through these
   * fields. Any use of these fields after unbind hits null. The title's click listener is not
   * detached. The list mirrors bind field for field, so a field added there needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.print_layout3_pay_state = null;
    target.print_layout3_kaipiaoren = null;
    target.print_layout3_danhao = null;
    target.print_layout3_address = null;
    target.print_layout3_title = null;
    target.print_layout3_buyer = null;
    target.print_layout3_mjdh = null;
    target.print_layout3_head_zljs = null;
    target.print_layout3_head_huokuan = null;
    target.print_layout3_recyclerview = null;
    target.print_layout3_list_layout = null;
    target.print_layout3_notes = null;
    target.print_layout3_duoshou = null;
    target.print_layout3_lssq = null;
    target.print_layout3_zjs = null;
    target.print_layout3_total = null;
    target.print_layout3_erweima = null;
    target.print_layout3_pay_type = null;
    target.print_layout3_pay_time = null;
    target.print_layout3_print_time = null;
    target.print_layout3_store_headname = null;
    target.print_layout3_kaipiaoren_name = null;
    target.print_layout3_store_headphone = null;
    target.print_layout3_kaipiaoren_phone = null;
    target.print_layout3_address_detail = null;
    target.print_layout3_hint = null;
    target.print_layout3_zsq_layout = null;
    target.print_layout3_zsq_time = null;
    target.print_layout3_zsq_money = null;
  }
}
