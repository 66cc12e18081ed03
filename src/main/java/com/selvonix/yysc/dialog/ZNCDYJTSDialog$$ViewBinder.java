/*
 * Connects a ZNCDYJTSDialog to its inflated layout. bind looks up three EditText fields and two
 * buttons in source by resource id, stores the text fields on the target, and sends both buttons'
 * clicks to target.myClick, which tells them apart by view id. unbind clears only the stored
 * fields and leaves the click listeners on the views.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class ZNCDYJTSDialog$$ViewBinder<T extends ZNCDYJTSDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, and castView fails if the found view is not an EditText, so a mismatched layout is
    // caught while binding.
    target.dialog_zncdyjts_price_les_his = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dialog_zncdyjts_price_les_his, "field 'dialog_zncdyjts_price_les_his'"), R.id.dialog_zncdyjts_price_les_his, "field 'dialog_zncdyjts_price_les_his'");
    target.dialog_zncdyjts_average_weight_les_his = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dialog_zncdyjts_average_weight_les_his, "field 'dialog_zncdyjts_average_weight_les_his'"), R.id.dialog_zncdyjts_average_weight_les_his, "field 'dialog_zncdyjts_average_weight_les_his'");
    target.dialog_zncdyjts_average_weight_gre_his = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dialog_zncdyjts_average_weight_gre_his, "field 'dialog_zncdyjts_average_weight_gre_his'"), R.id.dialog_zncdyjts_average_weight_gre_his, "field 'dialog_zncdyjts_average_weight_gre_his'");
    ((View) finder.findRequiredView(source, R.id.dialog_submit, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops a second click that arrives before the first is handled,
      // so a quick double tap calls myClick once.
      @Override
      public void doClick(View view) {
        target.myClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_cancel, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.myClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_zncdyjts_price_les_his = null;
    target.dialog_zncdyjts_average_weight_les_his = null;
    target.dialog_zncdyjts_average_weight_gre_his = null;
  }
}
