/*
 * Wires a SjzxDblssqhkDialog to its layout. bind looks up the recycler view for the dialog's field
 * and attaches debounced click listeners to the print and close views, both routed to myClick,
 * which switches on the view id. unbind nulls only the recycler field.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SjzxDblssqhkDialog$$ViewBinder<T extends SjzxDblssqhkDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sjzx_dblssqhk_recyclerview, "field 'sjzx_dblssqhk_recyclerview'");
    target.sjzx_dblssqhk_recyclerview = finder.castView(view, R.id.sjzx_dblssqhk_recyclerview, "field 'sjzx_dblssqhk_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_sjzx_dblssqhk_print, "method 'myClick'");
    // Debouncing means a quick double tap on print runs myClick, and so posts the print event,
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.sjzx_dblssqhk_recyclerview = null;
  }
}
