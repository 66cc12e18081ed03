/*
 * Binds the dialog's views: it looks up the required RecyclerView, stores it in the dialog's
 * field, and wires the close view to call myClick through a debouncing listener. unbind clears
 * only the RecyclerView field; the close view keeps its listener.
 */
package com.selvonix.yysc.bluetooth;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class BlueToothListDialog$$ViewBinder<T extends BlueToothListDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_bluetooth_list_recyclerview, "field 'dialog_bluetooth_list_recyclerview'");
    target.dialog_bluetooth_list_recyclerview = finder.castView(view, R.id.dialog_bluetooth_list_recyclerview, "field 'dialog_bluetooth_list_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_bluetooth_list_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_bluetooth_list_recyclerview = null;
  }
}
