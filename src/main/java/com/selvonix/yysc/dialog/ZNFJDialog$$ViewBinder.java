/*
 * Connects a ZNFJDialog to its inflated layout. bind finds eight views by resource id: two
 * TextViews, a RadioGroup with three RadioButtons, a MaterialSpinner and a RecyclerView. It casts
 * each one to its field's type and stores it on the target. It then gives the close button, the
 * lanya layout and the save button one click listener each, and every listener forwards to
 * target.myClick. unbind nulls the eight fields again and leaves the listeners on the views.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.selvonix.yysc.R;

public class ZNFJDialog$$ViewBinder<T extends ZNFJDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws with the quoted description when the id is missing from source, and
    // castView fails if the view is not the field's type, so a layout that does not match is
    // caught during binding.
    target.dialog_znfj_label_lanya_state = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_znfj_label_lanya_state, "field 'dialog_znfj_label_lanya_state'"), R.id.dialog_znfj_label_lanya_state, "field 'dialog_znfj_label_lanya_state'");
    target.dialog_znfj_label_usb_state = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_znfj_label_usb_state, "field 'dialog_znfj_label_usb_state'"), R.id.dialog_znfj_label_usb_state, "field 'dialog_znfj_label_usb_state'");
    target.dialog_znfj_label_dygs_radiogroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.dialog_znfj_label_dygs_radiogroup, "field 'dialog_znfj_label_dygs_radiogroup'"), R.id.dialog_znfj_label_dygs_radiogroup, "field 'dialog_znfj_label_dygs_radiogroup'");
    target.dialog_znfj_label_dygs_1 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.dialog_znfj_label_dygs_1, "field 'dialog_znfj_label_dygs_1'"), R.id.dialog_znfj_label_dygs_1, "field 'dialog_znfj_label_dygs_1'");
    target.dialog_znfj_label_dygs_2 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.dialog_znfj_label_dygs_2, "field 'dialog_znfj_label_dygs_2'"), R.id.dialog_znfj_label_dygs_2, "field 'dialog_znfj_label_dygs_2'");
    target.dialog_znfj_label_dygs_3 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.dialog_znfj_label_dygs_3, "field 'dialog_znfj_label_dygs_3'"), R.id.dialog_znfj_label_dygs_3, "field 'dialog_znfj_label_dygs_3'");
    // The spinner's adapter and selection listener are set later in ZNFJDialog.onCreate, after
    // this binding has run, so the field must be assigned here first.
    target.dialog_znfj_label_space = (MaterialSpinner) finder.castView((View) finder.findRequiredView(source, R.id.dialog_znfj_label_space, "field 'dialog_znfj_label_space'"), R.id.dialog_znfj_label_space, "field 'dialog_znfj_label_space'");
    target.dialog_znfj_label_recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_znfj_label_recyclerview, "field 'dialog_znfj_label_recyclerview'"), R.id.dialog_znfj_label_recyclerview, "field 'dialog_znfj_label_recyclerview'");
    ((View) finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All three listeners call the same myClick, which switches on view.getId(). A new
        // clickable id needs both a listener here and a case there.
        target.myClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_znfj_label_lanya_layout, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.myClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_znfj_label_save, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.myClick(view);
      }
    });
  }

  /**
   * Only the eight view fields are cleared. The list, adapter and config the dialog holds are not
   * touched.
   */
  @Override
  public void unbind(T target) {
    target.dialog_znfj_label_lanya_state = null;
    target.dialog_znfj_label_usb_state = null;
    target.dialog_znfj_label_dygs_radiogroup = null;
    target.dialog_znfj_label_dygs_1 = null;
    target.dialog_znfj_label_dygs_2 = null;
    target.dialog_znfj_label_dygs_3 = null;
    target.dialog_znfj_label_space = null;
    target.dialog_znfj_label_recyclerview = null;
  }
}
